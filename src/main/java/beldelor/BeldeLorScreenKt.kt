/*
 * Shows a screen that loads a list of CVS payment entries through BeldeLorViewModel and renders a
 * spinner, a retryable network error or the list, depending on the view model's UiState. Lifecycle
 * events drive the view model: ON_START calls onStart and ON_STOP calls markInitialized. In the
 * list, the selected row is held in local Compose state and also written back into the view data.
 * Tapping the button of a selected Reload row sends a CvsPaymentEvent tap. It then calls
 * markLoading and hands the bill month to the navigation callback.
 */
package beldelor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.analytics.event.CvsPaymentEvent
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import app.favoritefolder.Divider
import app.favoritefolder.ErrorContent
import app.favoritefolder.ErrorMessage
import app.favoritefolder.OnLifecycleEvent
import app.bnpl.BeldeLorRepository
import app.bnpl.RenretecRepository
import app.ui.theme.AppTheme
import `in`.thebase.base.bnpl.R

@Composable
fun BeldeLorScreen(
    beldeLorRepository: BeldeLorRepository,
    renretecRepository: RenretecRepository,
    viewModel: BeldeLorViewModel = viewModel(
        factory = BeldeLorViewModel.BeldeLorViewModelFactory(
            beldeLorRepository,
            renretecRepository
        )
    ),
    onNavigateToRenreTec: (billMonth: String) -> Unit,
) {

    // Collecting the state as Compose state makes the screen recompose on each new UiState the
    // view model emits.
    val uiState by viewModel.state.collectAsState()

    // ON_START fires each time the screen becomes visible again, such as after coming back from
    // the navigated screen, so onStart can run more than once.
    OnLifecycleEvent { _, event: Lifecycle.Event ->
        when (event) {
            Lifecycle.Event.ON_START -> viewModel.onStart()
            Lifecycle.Event.ON_STOP -> viewModel.markInitialized()
            else -> Unit
        }
    }

    AppTheme {
        Scaffold(topBar = {}) { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues),
                verticalArrangement = Arrangement.Top
            ) {
                // Binding the state to a local val lets the Success branch smart-cast and read
                // viewData.
                when (val state = uiState) {

                    BeldeLorViewModel.BeldeLorUiState.Loading -> {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    }

                    is BeldeLorViewModel.BeldeLorUiState.Error -> {
                        ShowNetworkError(onRetryListener = {
                            viewModel.onRetry()
                        })
                    }

                    is BeldeLorViewModel.BeldeLorUiState.Success -> {

                        // markLoading is called before the navigation callback, so the view model
                        // is told first and the callback then receives the bill month from the
                        // same Success state.
                        BeldeLorBody(state.viewData) {
                            viewModel.markLoading()
                            onNavigateToRenreTec(state.viewData.billMonth)
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun ShowNetworkError(onRetryListener: () -> Unit) {
    ErrorContent(
        stringResource(R.string.cvs_selection_error_network)
    ) { onRetryListener() }
}

@Composable
fun BeldeLorBody(
    viewData: CvsSelectionViewData,
    onNavigateToRenreTec: () -> Unit
) {

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
    ) {
        // The two banners are independent checks, so both can appear above the list at once.
        if (viewData.showConfirmingPayment) {
            ErrorMessage(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp
                ),
                errorMessage = stringResource(R.string.cvs_selection_error_label_confirming_payment)
            )
        }

        if (viewData.showCvsNotUseError) {
            ErrorMessage(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp
                ),
                errorMessage = stringResource(R.string.cvs_selection_error_label_cvs_not_use)
            )
        }
        // remember has no key, so viewData.selectedCvs is read only when this enters composition.
        // A later viewData with another selection does not reset it. The destructured pair is the
        // current value and its setter.
        val (selectedCvs, onSelected) = remember { mutableStateOf(viewData.selectedCvs) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFFFFFFFF))
        ) {
            // An entry counts as selected when its index equals selectedCvs. For example,
            // selectedCvs = 1 marks the second entry, and a value outside 0..lastIndex marks none.
            // hasNext is index < lastIndex, so with three entries only indices 0 and 1 get a
            // divider.
            viewData.cvsList.forEachIndexed() { index, it ->
                BillItem(it, selectedCvs == index, {
                    onSelected(index)
                    // Writing the index into viewData as well keeps the view data's selection in
                    // step with the local state that drives the checkboxes.
                    viewData.selectedCvs = index
                }, index < viewData.cvsList.lastIndex, index, viewData.billMonth, onNavigateToRenreTec)
            }
        }
    }
}

@Composable
fun BillItem(
    viewData: CvsViewData,
    isSelected: Boolean,
    onSelected: () -> Unit,
    hasNext: Boolean,
    index: Int,
    billMonth: String,
    onNavigateToRenreTec: () -> Unit,
) {
    // The whole row is the click target. When active is false, selectable ignores taps and the
    // checkbox is drawn disabled.
    Row(
        modifier = Modifier
            .selectable(
                selected = isSelected,
                enabled = viewData.active,
                onClick = { onSelected() }
            )
            .fillMaxSize()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onCheckedChange is null, so the checkbox handles no clicks of its own and taps reach the
        // row's selectable handler.
        Checkbox(
            checked = isSelected,
            onCheckedChange = null,
            modifier = Modifier.padding(0.dp),
            enabled = viewData.active
        )

        Column(
            modifier = Modifier.padding(start = 16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                LogoImage(viewData.imageUrl)

                Column(
                    modifier = Modifier.padding(start = 16.dp)
                ) {
                    CvsText(viewData.name)
                }
            }
            // Only the selected row shows the button.
            if (isSelected) {
                // For Dismiss the button still appears but with empty text, and its click only
                // sends the analytics event.
                val buttonText = when (viewData.cvsType) {
                    is BeldeLorEvent.Reload -> stringResource(id = R.string.cvs_selection_button_text_barcode)
                    is BeldeLorEvent.Dismiss -> ""
                }
                NavigateButton(buttonText) {
                    // The tap event is sent for both types, before the branch that decides whether
                    // to navigate.
                    CvsPaymentEvent().setBillMonth(billMonth).setSelectedCvs(viewData.name)
                        .setIndex(index = index).tapEvent().send()
                    when (viewData.cvsType) {
                        is BeldeLorEvent.Reload -> {
                            onNavigateToRenreTec()
                        }

                        is BeldeLorEvent.Dismiss -> Unit
                    }
                }
            }
            // showError is checked per item and does not depend on selection, so an inactive entry
            // can show its own error line.
            if (viewData.showError) {
                ErrorMessage(
                    modifier = Modifier.padding(top = 16.dp),
                    errorMessage = stringResource(R.string.cvs_selection_error_cvs_not_use)
                )
            }
        }
    }
    // The divider sits outside the Row, so it is drawn below the row in the parent Column.
    if (hasNext) {
        Divider()
    }
}

@Composable
fun LogoImage(imageUrl: String) {
    // Coil loads the URL asynchronously into a fixed 40dp box. The null contentDescription makes
    // accessibility services skip the logo.
    Image(
        painter = rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .build()
        ),
        contentDescription = null,
        modifier = Modifier.size(40.dp)
    )
}

@Composable
fun CvsText(name: String) {
    Text(
        text = name,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )
}

@Composable
fun NavigateButton(buttonText: String, onNavigateToPage: () -> Unit) {
    Button(
        onClick = {
            onNavigateToPage()
        },
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(2.dp),
    ) {
        Text(
            text = buttonText,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Both previews render only the theme with no content, so they show an empty surface.
 */
@Preview
@Composable
fun PreviewBeldeLorDefault() {
    AppTheme {
    }
}

@Preview
@Composable
fun PreviewBeldeLorAlternate() {
    AppTheme {
    }
}
