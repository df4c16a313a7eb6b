/*
 * Draws the payment-method screen. ChangePaymentScreen collects the view model's state and toast
 * flag, creates the sheet state, a coroutine scope and two open-sheet flags, and hands them all to
 * ChangePaymentScreenContent, whose result fills a Scaffold under the top bar inside AppTheme.
 * Each method card goes through PaymentMethodCard, which lays out the title, the status badge, the
 * fee and a slot for the buttons that the card picks by status. ApplyBottomSheet is the shared
 * confirmation sheet: its buttons run an effect on the sheet state in the given scope and call the
 * caller's callback only when that coroutine ends.
 */
package bnpl.changepayment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.bnpl.ChangePaymentCvsRepository
import app.bnpl.PaymentMethodDetailRepository
import app.deeplink.PaySessionIdHelper
import app.favoritefolder.ErrorMessage
import app.favoritefolder.LoginScaffold
import app.ui.theme.AppTheme
import bnpl.changepayment.ChangePaymentViewData.PaymentMethodStatus
import `in`.thebase.base.bnpl.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The payment-method screen of the BNPL host: the card of each method, and the sheets that switch to
 * convenience-store payment or apply for account transfer.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangePaymentScreen(
    repository: PaymentMethodDetailRepository,
    changePaymentCvsRepository: ChangePaymentCvsRepository,
    paySessionIdHelper: PaySessionIdHelper,
    onNavigateToAccountTransferRequest: () -> Unit,
    onClickToLoginDialog: () -> Unit,
    viewModel: ChangePaymentViewModel = viewModel(
        factory = ChangePaymentViewModel.ChangePaymentViewModelFactory(
            paymentMethodDetailRepository = repository,
            changePaymentCvsRepository = changePaymentCvsRepository,
            paySessionIdHelper = paySessionIdHelper,
        )
    ),
) {
    // collectAsState returns State holders, and the holders themselves are handed on, so their
    // values are read inside ChangePaymentScreenContent rather than here.
    val uiState = viewModel.state.collectAsState()
    val toastVisible = viewModel.toastVisible.collectAsState()
    // With skipPartiallyExpanded set to true, the sheet opens straight to full height, with no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope belongs to this composition, so sheet coroutines launched from it are cancelled
    // when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // remember keeps both flags across recompositions, and they start false, so no sheet shows on
    // first draw; they are passed on as MutableState so the content can change them.
    val openBankBottomSheet = remember { mutableStateOf(false) }
    val openCvsBottomSheet = remember { mutableStateOf(false) }
    // The content is built here, outside AppTheme, and the function it returns is invoked below
    // with the Scaffold's inner padding.
    val content = ChangePaymentScreenContent(
        toastVisible = toastVisible,
        viewModel = viewModel,
        onLoginClick = onClickToLoginDialog,
        uiState = uiState,
        sheetState = sheetState,
        coroutineScope = coroutineScope,
        openBankBottomSheet = openBankBottomSheet,
        onNavigateToAccountTransferRequest = onNavigateToAccountTransferRequest,
        openCvsBottomSheet = openCvsBottomSheet,
    )
    AppTheme {
        // The title and the navigation icon of the top bar both come from ChangePaymentPreviews;
        // the bottom padding follows the shadow in the modifier chain.
        Scaffold(
            topBar = {
                LoginScaffold(
                    title = ChangePaymentPreviews.titleContent,
                    modifier = Modifier.shadow(4.dp).padding(bottom = 0.5.dp),
                    navigationIcon = ChangePaymentPreviews.sectionContent,
                )
            },
        ) { paddingValues -> content(paddingValues) }
    }
}

/**
 * Nothing is drawn while isMessageVisible is false, so a caller can place this unconditionally and
 * switch it with the flag alone.
 */
@Composable
internal fun AlertMessage(modifier: Modifier, isMessageVisible: Boolean, messageText: String) {
    if (isMessageVisible) {
        ErrorMessage(modifier = modifier, errorMessage = messageText)
    }
}

/**
 * Convenience-store card. Its button switches to this method, so it shows only while the method is
 * not in use.
 */
@Composable
internal fun CvsMethodCard(status: PaymentMethodStatus, fee: Int, onChangeClick: () -> Unit) {
    PaymentMethodCard(stringResource(R.string.bnpl_detail_text_payment_cvs), status, fee) {
        if (status == PaymentMethodStatus.NOT_USED) {
            ChangeMethodButton(stringResource(R.string.change_payment_text_change_to_cvs), onChangeClick)
        }
    }
}

/**
 * Account-transfer card. In use it offers the switch back to convenience-store payment; unused it
 * offers the application; while the application is pending it offers neither.
 */
@Composable
internal fun BankTransferMethodCard(
    status: PaymentMethodStatus,
    fee: Int,
    bankName: String?,
    branchName: String?,
    onChangeToCvsClick: () -> Unit,
    onApplyClick: () -> Unit,
) {
    // The trailing lambda becomes the actions slot, which PaymentMethodCard draws under the fee
    // line.
    PaymentMethodCard(stringResource(R.string.bnpl_detail_text_payment_bank_transfer), status, fee) {
        // The account line needs only bankName; listOfNotNull drops a null branchName, so bankName
        // "A" with branchName null shows "A" rather than "A null".
        if (bankName != null) {
            Text(
                text = listOfNotNull(bankName, branchName).joinToString(" "),
                modifier = Modifier.padding(top = 8.dp),
                color = Color(0xFF212129),
                fontSize = 14.sp,
            )
        }
        // For REQUESTED the branch yields Unit, so the card ends after its fee line and account
        // line, with no button.
        when (status) {
            PaymentMethodStatus.USED ->
                ChangeMethodButton(stringResource(R.string.change_payment_text_change_to_cvs), onChangeToCvsClick)
            PaymentMethodStatus.NOT_USED ->
                ChangeMethodButton(stringResource(R.string.change_payment_text_apply_for_bank_transfer), onApplyClick)
            PaymentMethodStatus.REQUESTED -> Unit
        }
    }
}

/**
 * Lays out one method card: title and badge on one row, the fee line under them, then the caller's
 * actions.
 */
@Composable
private fun PaymentMethodCard(
    title: String,
    status: PaymentMethodStatus,
    fee: Int,
    actions: @Composable () -> Unit,
) {
    // Modifier order matters here: the first padding comes before clip and background, so it
    // leaves a 16dp margin outside the white rounded card (none at the bottom, so stacked cards
    // are spaced only by each one's top margin), and the last padding(16.dp) insets the content
    // inside the white area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .padding(16.dp)
    ) {
        // SpaceBetween puts the title at the start and pushes the badge to the far end of the row.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(text = title, color = Color(0xFF212129), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            PaymentMethodBadge(status)
        }
        // The fee is turned into a string and passed as the argument of the yen resource, then
        // joined to the fees label with one space.
        Text(
            text = stringResource(R.string.bnpl_detail_text_fees) + " " +
                stringResource(R.string.bnpl_detail_text_yen, fee.toString()),
            modifier = Modifier.padding(top = 8.dp),
            color = Color(0xFF8C95A3),
            fontSize = 12.sp,
        )
        // Actions are drawn last, so any button sits below the fee and account lines.
        actions()
    }
}

@Composable
private fun PaymentMethodBadge(status: PaymentMethodStatus) {
    // Each `to` builds a Pair that is destructured into a label resource and a badge colour; since
    // the when is used as an expression, it must cover every status.
    val (textRes, color) = when (status) {
        PaymentMethodStatus.USED -> R.string.change_payment_text_badge_used to Color(0xFF00B8C3)
        PaymentMethodStatus.NOT_USED -> R.string.change_payment_text_badge_not_used to Color(0xFF8C95A3)
        PaymentMethodStatus.REQUESTED -> R.string.change_payment_text_badge_requested to Color(0xFFFA5171)
    }
    // clip comes before background, so the colour fills only the rounded 16dp pill, and the
    // padding after it spaces the text inside the pill.
    Text(
        text = stringResource(textRes),
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(color)
            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
    )
}

@Composable
private fun ChangeMethodButton(label: String, onClick: () -> Unit) {
    // The button spans the card's width and sits 16dp below whatever is above it.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        shape = RoundedCornerShape(2.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF00B8C3)),
    ) {
        // The label is wrapped in ChangePaymentButtonLabel, and its ButtonText is called with that
        // wrapper as receiver, inside the button's content.
        with(ChangePaymentButtonLabel(label)) { ButtonText() }
    }
}

/**
 * Confirmation sheet. Both buttons hide the sheet first and hand on once it is hidden; a swipe or a
 * tap outside counts as dismissal.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ApplyBottomSheet(
    sheetState: SheetState,
    coroutineScope: CoroutineScope,
    title: String,
    primaryButtonText: String,
    description: @Composable () -> Unit,
    onPrimaryButtonClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The same sheetState is shared with the caller, so the sheet's open and hidden state is
    // driven by that one object.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(text = title, color = Color(0xFF212129), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Column(modifier = Modifier.padding(top = 16.dp)) { description() }
            // launch returns a Job, and invokeOnCompletion runs onPrimaryButtonClick after the
            // effect coroutine finishes, whether it completes or is cancelled.
            Button(
                onClick = {
                    coroutineScope.launch { sheetState.ChangePaymentButtonEffect() }
                        .invokeOnCompletion { onPrimaryButtonClick() }
                },
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                shape = RoundedCornerShape(2.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF00B8C3)),
            ) {
                with(ChangePaymentButtonLabel(primaryButtonText)) { ButtonText() }
            }
            // The secondary button ends in onDismiss through the same launch-then-complete path,
            // so it reaches the same callback as a swipe; its label comes from
            // ChangePaymentPreviews.buttonContent.
            TextButton(
                onClick = {
                    coroutineScope.launch { sheetState.ChangePaymentConfirmEffect() }
                        .invokeOnCompletion { onDismiss() }
                },
                modifier = Modifier.fillMaxWidth(),
                content = ChangePaymentPreviews.buttonContent,
            )
        }
    }
}
