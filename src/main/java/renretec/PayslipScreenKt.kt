/*
 * Builds a convenience-store payment slip screen in Jetpack Compose. PayslipScreen collects the
 * view model's UI state, passes lifecycle start and stop events to it, and shows one of four
 * things: a spinner, the slip, a back-to-my-page error screen or a retry error. The slip is
 * PayslipContent, a scrolling column built from one RenretecViewData that stacks the title,
 * barcode bitmap, payment card, notes, store logos and footnotes. While the state is Success, the
 * window is set to full brightness, kept on and marked secure. A DisposableEffect returns a
 * ScreenBrightnessRestorer that undoes this when Success ends or the screen leaves composition.
 */
package renretec

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import androidx.compose.foundation.layout.Spacer
import app.bnpl.ui.PaymentErrorScreen.ShowErrorScreen
import app.favoritefolder.Divider
import app.favoritefolder.ErrorContent
import app.favoritefolder.OnLifecycleEvent
import `in`.thebase.base.bnpl.R
import app.bnpl.RenretecRepository
import app.ui.theme.AppTheme

/**
 * Renders only the footnote block, wrapped in AppTheme so it gets the theme that PayslipScreen
 * would otherwise supply.
 */
@Composable
fun FootNotesPreview() {
    AppTheme {
        FootNotes()
    }
}

/**
 * Same as FootNotesPreview, for the notes block alone.
 */
@Composable
fun NotesSectionPreview() {
    AppTheme {
        NotesSection()
    }
}

@Composable
fun PayslipContent(viewData: RenretecViewData) {
    // Scrolls vertically so every section stays reachable however tall the content grows, for
    // example with many otherAmounts or store logos; children are centered horizontally.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PayslipTitle()
        BarcodeImage(barcode = viewData.barcode)
        CashierNotice()
        PaymentDetailsCard(
            totalPriceText = viewData.totalPriceText,
            priceText = viewData.priceText,
            feeText = viewData.feeText,
            deadLine = viewData.deadLine,
            otherAmounts = viewData.otherAmounts,
        )
        NotesSection()
        HandlingConvenienceImages(cvsImages = viewData.cvsImages)
        // Padding of 16dp plus a height of 16dp gives a 32dp gap, added to the 32dp top padding
        // that FootNotes has of its own.
        Spacer(
            Modifier
                .padding(top = 16.dp)
                .height(16.dp)
        )
        FootNotes()
    }
}

/**
 * コンビニ画像1枚分を白背景の角丸枠で表示する。
 */
@Composable
fun CvsImageItem(
    imageUrl: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier (size 60dp in HandlingConvenienceImages) is applied first, and clip
    // comes before background so the white fill gets the 4dp rounded corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(Color(0xFFFFFFFF)),
        contentAlignment = Alignment.Center,
    ) {
        // Coil loads imageUrl asynchronously and the painter is remembered across recompositions;
        // with a null content description, accessibility services skip the logo.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .build()
            ),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 12.dp, bottom = 12.dp)
                .size(44.dp),
        )
    }
}

@Composable
fun DeadLineText(deadLine: String) {
    // Last row of the payment card; its 16dp bottom padding closes the card below the deadline.
    Row(
        modifier = Modifier.padding(start = 32.dp, top = 16.dp, end = 32.dp, bottom = 16.dp),
    ) {
        // weight(1f) lets the label take all free width, which pushes the deadline text to the
        // right edge.
        Text(
            text = stringResource(R.string.renretec_text_dead_line),
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
        )
        Text(
            text = deadLine,
            fontSize = 14.sp,
        )
    }
}

@Composable
private fun ErrorWithRetry(onRetryListener: () -> Unit) {
    // Shows the network error message and forwards the retry tap to the caller, which
    // PayslipScreen wires to viewModel.onRetry().
    ErrorContent(
        errorMessage = stringResource(R.string.cvs_selection_error_network),
        onRetry = { onRetryListener() },
    )
}

@Composable
private fun FeeRow(feeText: String) {
    Row(
        modifier = Modifier.padding(start = 32.dp, top = 16.dp, end = 32.dp),
    ) {
        Text(
            text = stringResource(R.string.renretec_text_fee),
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
        )
        // Amount and yen unit are joined with a space, so "110" becomes "110" followed by a space
        // and the yen string.
        Text(
            text = "$feeText ${stringResource(R.string.renretec_text_yen)}",
            fontSize = 14.sp,
        )
    }
}

@Composable
fun BulletText(text: String, modifier: Modifier = Modifier) {
    // Bullet and text are separate Texts in a Row, so wrapped lines of the text stay indented
    // beside the bullet instead of running under it.
    Row(modifier = modifier) {
        Text(
            text = "・",
            fontSize = 12.sp,
        )
        Text(
            text = text,
            fontSize = 12.sp,
            lineHeight = 18.sp,
        )
    }
}

@Composable
fun FootNotes() {
    // Three bulleted footnotes; the first has no top padding and the others have 4dp, matching the
    // spacing of the notes in NotesSection.
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 32.dp),
    ) {
        BulletText(text = stringResource(R.string.renretec_foot_notes_1))
        BulletText(
            text = stringResource(R.string.renretec_foot_notes_2),
            modifier = Modifier.padding(top = 4.dp),
        )
        BulletText(
            text = stringResource(R.string.renretec_foot_notes_3),
            modifier = Modifier.padding(top = 4.dp),
        )
    }
}

/**
 * 取り扱いコンビニの画像一覧
 */
@Composable
fun HandlingConvenienceImages(cvsImages: List<RenretecCvsImage>) {
    // Emits the heading and rows straight into the caller's layout, so in PayslipContent they
    // stack in its centered Column.
    Text(
        text = stringResource(R.string.renretec_text_handling_conveni),
        modifier = Modifier.padding(top = 32.dp),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
    )

    // 4件ずつ1行に並べる
    cvsImages.chunked(4).forEach { rowImages ->
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            // getOrNull skips the missing slots in a shorter last chunk, and only the first logo
            // has no start padding, so a full row is 4 × 60dp + 3 × 8dp = 264dp wide and centered.
            rowImages.getOrNull(0)?.let {
                CvsImageItem(it.imageUrl, Modifier.size(60.dp))
            }
            rowImages.getOrNull(1)?.let {
                CvsImageItem(it.imageUrl, Modifier.padding(start = 8.dp).size(60.dp))
            }
            rowImages.getOrNull(2)?.let {
                CvsImageItem(it.imageUrl, Modifier.padding(start = 8.dp).size(60.dp))
            }
            rowImages.getOrNull(3)?.let {
                CvsImageItem(it.imageUrl, Modifier.padding(start = 8.dp).size(60.dp))
            }
        }
    }
}

/**
 * 注意書き
 */
@Composable
fun NotesSection() {
    // Title, then three ※ notes, placed 8dp below the title with 4dp between notes.
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
    ) {
        NoteTitle(text = stringResource(R.string.renretec_notes_title))
        NoteText(
            text = stringResource(R.string.renretec_notes_1),
            modifier = Modifier.padding(top = 8.dp),
        )
        NoteText(
            text = stringResource(R.string.renretec_notes_2),
            modifier = Modifier.padding(top = 4.dp),
        )
        NoteText(
            text = stringResource(R.string.renretec_notes_3),
            modifier = Modifier.padding(top = 4.dp),
        )
    }
}

@Composable
fun NoteTitle(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
    )
}

@Composable
fun NoteText(text: String, modifier: Modifier = Modifier) {
    // Same Row split as BulletText but with the ※ mark, so wrapped note lines keep their indent.
    Row(modifier = modifier) {
        Text(
            text = "※ ",
            fontSize = 12.sp,
        )
        Text(
            text = text,
            fontSize = 12.sp,
            lineHeight = 18.sp,
        )
    }
}

@Composable
fun OtherAmountRow(otherAmount: OtherAmountViewData) {
    // One row per extra charge, with the yen unit appended to the amount as in PriceRow and
    // FeeRow.
    Row(
        modifier = Modifier.padding(start = 32.dp, top = 16.dp, end = 32.dp),
    ) {
        Text(
            text = otherAmount.name,
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
        )
        Text(
            text = "${otherAmount.amountText} ${stringResource(R.string.renretec_text_yen)}",
            fontSize = 14.sp,
        )
    }
}

/**
 * ペイスリップ画面。表示に成功している間は画面輝度を最大にし、破棄時に元へ戻す。
 */
@Composable
fun PayslipScreen(
    renretecRepository: RenretecRepository,
    onClickBackToMyPage: () -> Unit,
    viewModel: RenretecViewModel = viewModel(factory = RenretecViewModel.ViewModelFactory(renretecRepository)),
) {
    // Null when no Activity is found in the context chain, and the brightness helpers then do
    // nothing.
    val activity = LocalContext.current.findActivity()
    // Recomposes whenever the view model's state flow emits a new UiState.
    val state by viewModel.state.collectAsState()

    // Start events call onStart and stop events call markStarted; all other events are ignored.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> viewModel.onStart()
            Lifecycle.Event.ON_STOP -> viewModel.markStarted()
            else -> Unit
        }
    }

    // raiseScreenBrightness runs on every recomposition while the state is Success. The
    // DisposableEffect keyed on Unit is set up once on entering Success and disposed when the
    // state leaves Success or the screen leaves composition.
    if (state is RenretecViewModel.UiState.Success) {
        if (activity != null) {
            raiseScreenBrightness(activity)
        }
        DisposableEffect(Unit) {
            // The restorer is the effect's result, so its dispose() runs on teardown; activity is
            // passed even when it is null.
            ScreenBrightnessRestorer(activity)
        }
    }

    AppTheme {
        Scaffold(
            topBar = {},
        ) { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Binding state to a local val lets the smart cast to Success reach viewData.
                when (val currentState = state) {
                    is RenretecViewModel.UiState.Loading -> {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            CircularProgressIndicator()
                        }
                    }

                    is RenretecViewModel.UiState.Success -> {
                        PayslipContent(currentState.viewData)
                    }

                    is RenretecViewModel.UiState.Confirming -> {
                        // Confirming shows the payment error screen with a back-to-my-page action
                        // instead of the slip.
                        ShowErrorScreen(
                            modifier = Modifier.padding(top = 16.dp),
                            onClickBackToMyPage = onClickBackToMyPage,
                        )
                    }

                    is RenretecViewModel.UiState.Failure -> {
                        // Failure shows a network error whose retry calls viewModel.onRetry().
                        ErrorWithRetry(onRetryListener = { viewModel.onRetry() })
                    }
                }
            }
        }
    }
}

@Composable
fun PriceRow(priceText: String) {
    Row(
        modifier = Modifier.padding(start = 32.dp, top = 16.dp, end = 32.dp),
    ) {
        Text(
            text = stringResource(R.string.renretec_text_price),
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
        )
        Text(
            text = "$priceText ${stringResource(R.string.renretec_text_yen)}",
            fontSize = 14.sp,
        )
    }
}

@Composable
private fun PaymentDetailsCard(
    totalPriceText: String,
    priceText: String,
    feeText: String,
    deadLine: String,
    otherAmounts: List<OtherAmountViewData>,
) {
    // Padding comes before clip and background, so the 16dp margin stays transparent while the
    // white card gets 8dp rounded corners.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0xFFFFFFFF))
    ) {
        TotalPriceRow(totalPriceText = totalPriceText)
        Divider(Modifier.padding(top = 24.dp))
        PriceRow(priceText = priceText)
        FeeRow(feeText = feeText)
        // When otherAmounts is empty, the deadline row follows the fee row directly.
        otherAmounts.forEach { otherAmount ->
            OtherAmountRow(otherAmount = otherAmount)
        }
        DeadLineText(deadLine = deadLine)
    }
}

@Composable
fun CashierNotice() {
    Text(
        text = stringResource(R.string.renretec_text_show_this_screen_to_cashier),
        modifier = Modifier.padding(top = 24.dp),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
    )
}

@Composable
fun PayslipTitle() {
    // Background comes before padding, so the white band also covers the 16dp padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFFFFFFF))
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.renretec_title),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

@Composable
fun TotalPriceRow(totalPriceText: String) {
    // Bottom alignment lines up the 16sp label, the 20sp amount and the 12sp yen unit on their
    // bottom edges.
    Row(
        modifier = Modifier.padding(start = 32.dp, top = 24.dp, end = 32.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        Text(
            text = stringResource(R.string.renretec_text_total_price),
            modifier = Modifier.weight(1f),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = totalPriceText,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = stringResource(R.string.renretec_text_yen),
            modifier = Modifier.padding(start = 4.dp),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Reverses raiseScreenBrightness: BRIGHTNESS_OVERRIDE_NONE hands brightness back to the user's
 * setting, and the keep-on and secure flags are cleared; with a null activity every call does
 * nothing.
 */
fun resetScreenBrightness(activity: Activity?) {
    val window = activity?.window
    window?.attributes?.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
    window?.clearFlags(
        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
            WindowManager.LayoutParams.FLAG_SECURE,
    )
}

/**
 * BRIGHTNESS_OVERRIDE_FULL sets this window to maximum brightness, FLAG_KEEP_SCREEN_ON stops the
 * display from timing out, and FLAG_SECURE blocks screenshots and display on non-secure outputs.
 */
fun raiseScreenBrightness(activity: Activity?) {
    val window = activity?.window
    window?.attributes?.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
    window?.addFlags(
        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
            WindowManager.LayoutParams.FLAG_SECURE,
    )
}

// ContextWrapper を辿って Activity を探す
fun Context.findActivity(): Activity? {
    // Walks the baseContext links: a ContextThemeWrapper around an Activity fails the Activity
    // check, then its baseContext is the Activity, which is returned.
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    // Reached when the chain ends at a Context that is not a ContextWrapper without passing an
    // Activity.
    return null
}

@Composable
fun BarcodeImage(barcode: Bitmap) {
    // Full-width white band, so the barcode is drawn centered on white with an 8dp margin.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFFFFFFF))
            .padding(8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            bitmap = barcode.asImageBitmap(),
            contentDescription = null,
        )
    }
}
