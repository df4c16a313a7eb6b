/*
 * Builds the Jetpack Compose UI for one BNPL billing month. MonthlyBillingList reads that month's
 * page state from BnplDetailViewModel.detailStates. It shows a spinner, a retry screen, or a
 * pull-to-refresh LazyColumn. The list holds conditional warning messages, the BnplDetailScreen
 * card, one BillHistoryItem per paged order, and rows driven by the paging refresh and append load
 * states. BnplDetailScreen picks either the compact BnplDetailCard or a full card made of a status
 * badge, total, messages, a status or confirming-payment section, and payment info rows; each part
 * is switched by boolean flags on BnplDetailViewData. Status-button and history-row clicks send an
 * analytics event through a builder before calling their navigation lambda, and the
 * gray-background functions render pieces with sample arguments and no-op callbacks.
 */
package bnpl

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import `in`.thebase.base.bnpl.R

import app.analytics.event.ButtonToBnplPaymentMethodDetailEvent
import app.analytics.event.ButtonToCvsSelectionEvent
import app.analytics.event.OrderHistoryEvent
import app.favoritefolder.Divider
import app.favoritefolder.ErrorContent
import app.favoritefolder.ErrorMessage
import app.billing.mapper.toBillingOrderItem
import format.AmountFormatter
import preview.previewData
import preview.previewOrderBills
import app.ui.theme.AppTheme

/** Preview of the BNPL detail content on a gray background. */
@Composable
fun BnplDetailPreviewContent(data: BnplDetailViewData) {
    // The gray backdrop frames the white card so its rounded corners and margins are visible. All
    // callbacks are no-ops, so taps in this preview do nothing.
    Box(modifier = Modifier.background(Color(0xFFC2C8D2))) {
        Column(modifier = Modifier.padding(16.dp)) {
            // The fixed "2022-06" string only reaches onNavigateToChangePayment inside
            // BnplDetailScreen. The status sections build their month string from data.billMonth
            // instead.
            BnplDetailScreen(
                data = data,
                billMonth = "2022-06",
                isFirst = true,
                onNavigateToCvsSelection = { },
                onNavigateToChangePayment = { },
                onClickMoveToConfirmingPaymentHelp = { }
            )
        }
    }
}

/** Shows the three preview cards. */
@Composable
fun BnplButtonsPreview() {
    // Each card adds its own 16dp top padding, so stacking them in a plain Column already spaces
    // them apart.
    Box(modifier = Modifier.background(Color(0xFFC2C8D2))) {
        Column(modifier = Modifier.padding(16.dp)) {
            // Each card gets an empty onClick, so the cards show their ripple but trigger nothing.
            ZeroCommissionCard(onClick = { })
            ConfirmPaymentCard(onClick = { })
            ChangeToCvsCard(onClick = { })
        }
    }
}

/** Card suggesting a change of payment to bank transfer. */
@Composable
fun ConfirmPaymentCard(onClick: () -> Unit) {
    // Modifier order matters here: padding comes before clip, so the 16dp gap sits outside the
    // rounded white area. Clickable comes after clip, so the ripple stays inside the 8dp rounded
    // shape.
    Box(
        modifier = Modifier
            .padding(top = 16.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .clickable(onClick = onClick)
    ) {
        // The Row fills the card width so that the weighted text column can push the arrow icon to
        // the trailing edge.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative, so contentDescription is null and screen readers skip it and
            // read only the two texts.
            Image(
                painter = painterResource(R.drawable.ic_applying),
                contentDescription = null,
                modifier = Modifier.size(52.dp)
            )
            // weight(1f) gives the text column all width left over after the 52dp image and the
            // 16dp arrow. Long text wraps instead of pushing the arrow off screen.
            Column(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f)
            ) {
                // This uses the same two strings as ZeroCommissionCard; the two cards differ only
                // in icon resource and icon size.
                Text(
                    text = stringResource(R.string.bnpl_detail_text_no_payment_fee),
                    color = Color(0xFF212129),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = stringResource(R.string.bnpl_detail_text_change_payment_to_bank),
                    color = Color(0xFF212129),
                    fontSize = 12.sp
                )
            }
            // The arrow is tinted with the same dark text color so it matches the labels.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color(0xFF212129)
            )
        }
    }
}

/** Shows the bank transfer error messages. */
@Composable
fun BankTransferErrorMessage() {
    // Stacks, unconditionally, the same three ErrorMessage variants that MonthlyBillingList shows
    // only under their flags. It works as a static sample of all of them together.
    Column {
        // The month argument is fixed at 12 here. MonthlyBillingList passes
        // data.billMonth.monthValue into the same format string.
        ErrorMessage(
            modifier = Modifier.padding(top = 16.dp),
            errorMessage = stringResource(
                R.string.bnpl_detail_text_make_your_payment,
                12
            )
        )
        // This is the same registration-failed message that MonthlyBillingList shows when both
        // isUnapplied and isUnappliedOrFailed hold.
        ErrorMessage(
            modifier = Modifier.padding(top = 16.dp),
            errorMessage = stringResource(R.string.error_text_bank_transfer_registration_failed)
        )
        // This is the only variant with a title; it matches the hasBankTransferError item in
        // MonthlyBillingList.
        ErrorMessage(
            modifier = Modifier.padding(top = 16.dp),
            title = stringResource(R.string.bnpl_detail_text_bank_transfer_error_title),
            errorMessage = stringResource(R.string.bnpl_detail_text_bank_transfer_error_message)
        )
    }
}

/** Shows the total bill amount. */
@Composable
fun BillAmountTotal(billAmountTotal: String) {
    // Alignment.Bottom lines up the bottom edges of the 32sp amount and the 16sp unit, so the unit
    // sits low beside the large number instead of centered on it.
    Row(
        modifier = Modifier.padding(top = 16.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // The amount arrives already formatted as a String; it is shown as-is, with no parsing or
        // formatting here.
        Text(
            text = billAmountTotal, color = Color(0xFF212129),
            fontSize = 32.sp, fontWeight = FontWeight.Bold
        )
        // The unit label comes from a string resource and sits 8dp after the amount.
        Text(
            text = stringResource(R.string.renretec_text_yen),
            modifier = Modifier.padding(start = 8.dp),
            color = Color(0xFF212129), fontSize = 16.sp, fontWeight = FontWeight.Bold
        )
    }
}

/** Bank transfer section: status button when unapplied, help link while a payment is being confirmed. */
@Composable
fun ConfirmingPaymentNotice(
    billMonth: String,
    data: BnplDetailViewData,
    onNavigateToCvsSelection: (billMonth: String) -> Unit,
    onClickMoveToConfirmingPaymentHelp: () -> Unit
) {
    // Both branches draw full-width content, but centering keeps the ClickableText line centered
    // within the column.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // This top divider is always drawn. If neither isUnapplied nor isConfirmingPayment holds,
        // the whole function renders only this divider.
        Divider(modifier = Modifier.padding(top = 24.dp))
        // isUnapplied is checked first, so when both flags are true only the enabled status button
        // appears and the help link is skipped.
        if (data.isUnapplied) {
            BnplStatusButton(
                enabled = true,
                bnplStatus = data.status.value,
                billMonth = billMonth,
                onNavigateToCvsSelection = onNavigateToCvsSelection
            )
            Divider(modifier = Modifier.padding(top = 16.dp))
        } else if (data.isConfirmingPayment) {
            // The whole sentence comes from one resource, and the link is found inside it by
            // searching for the separate help string. Both resources must therefore contain the
            // same text for the link to line up.
            val linkText = stringResource(R.string.bnpl_detail_text_bank_transfer_payment_confirming_payment)
            // indexOf returns the first position of the help text in the sentence. For example, if
            // it starts at index 10, the link spans indices 10 to 12, because the end of the
            // range, 13, is exclusive.
            val linkStart = linkText.indexOf(stringResource(R.string.help))
            // The whole sentence is appended first in gray bold. The annotation and the second
            // style are then layered over the link range of the finished text.
            val linkedText = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = Color(0xFF8C95A3),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(linkText)
                }
                // The help link covers three characters from where the help text starts.
                addStringAnnotation(tag = "LINK", annotation = "", start = linkStart, end = linkStart + 3)
                // The later span over the same range overrides the gray color, so only the three
                // linked characters show in the accent color.
                addStyle(
                    style = SpanStyle(
                        color = Color(0xFF00B8C3),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    ),
                    start = linkStart,
                    end = linkStart + 3
                )
            }
            // ClickableText reports the character offset under the tap. The handler asks for LINK
            // annotations covering exactly that offset, so with linkStart 10, taps on offsets 10,
            // 11 and 12 open help and all other taps are ignored.
            ClickableText(
                text = linkedText,
                modifier = Modifier.padding(top = 16.dp),
                style = TextStyle(textAlign = TextAlign.Center),
                onClick = { offset ->
                    if (linkedText.getStringAnnotations("LINK", offset, offset).firstOrNull() != null) {
                        // This runs only for taps inside the annotated range; the annotation's
                        // empty value is never read, only its tag.
                        onClickMoveToConfirmingPaymentHelp()
                    }
                }
            )
            // The closing divider separates this notice from the payment info rows that
            // BnplDetailScreen draws next.
            Divider(modifier = Modifier.padding(top = 16.dp))
        }
    }
}

/** One row of the bill history list. */
@Composable
fun BillHistoryItem(
    data: BnplDetailViewData,
    viewData: OrderBillViewData,
    isFirst: Boolean,
    isLast: Boolean,
    onClickMoveToHistoryInfoListener: (orderUniqueKey: String) -> Unit
) {
    // Only the outer corners are rounded, so consecutive rows read as one card. The first row gets
    // 8dp top corners and the last gets 8dp bottom corners. A single row that is both first and
    // last gets all four, and middle rows stay square.
    val topRadius = (if (isFirst) 8 else 0).dp
    val bottomRadius = (if (isLast) 8 else 0).dp
    // Clip comes before background and clickable, so both the white fill and the ripple follow the
    // per-row corner shape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = topRadius,
                    topEnd = topRadius,
                    bottomEnd = bottomRadius,
                    bottomStart = bottomRadius
                )
            )
            .background(Color.White)
            .clickable {
                // The analytics event is built with status, month and order key and sent before
                // navigation, so the event goes out even if the callback leaves this screen.
                OrderHistoryEvent()
                    .setBnplStatus(data.status.value)
                    .setBillMonth(data.billMonth.toString())
                    .setOrderUniqueKey(viewData.orderUniqueKey)
                    .build()
                    .send()
                // The order's unique key is the only value handed to navigation; the caller
                // resolves the order detail from it.
                onClickMoveToHistoryInfoListener(viewData.orderUniqueKey)
            }
    ) {
        // The weighted middle column takes all spare width, so SpaceAround has no leftover space
        // to spread and the image and amount simply sit at the edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image is loaded asynchronously by Coil from viewData.imageUrl, using the current
            // Compose Context. It is cropped to fill a 40dp square with 2dp rounded corners.
            Image(
                painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(viewData.imageUrl)
                        .build()
                ),
                contentDescription = "",
                modifier = Modifier
                    .clip(RoundedCornerShape(2.dp))
                    .size(40.dp),
                contentScale = ContentScale.Crop
            )
            // weight(1f) keeps the shop name and date between the image and the amount, so a long
            // name truncates instead of shifting the amount.
            Column(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // The shop name is limited to one line with an ellipsis, so every row keeps the
                // same height.
                Text(
                    text = viewData.shopName,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    text = viewData.ordered,
                    modifier = Modifier.padding(top = 4.dp),
                    color = Color(0xFF8C95A3),
                    fontSize = 12.sp
                )
            }
            // The bill amount string is shown as-is with the 円 character appended directly in
            // code.
            Text(
                text = "${viewData.billAmount}円",
                modifier = Modifier.padding(start = 8.dp),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // The divider is drawn only between rows; the last row has none, so nothing crosses its
        // rounded bottom edge.
        if (!isLast) Divider()
    }
}

/** Status section of the BNPL detail. */
@Composable
fun BnplBillStatusSection(
    billMonth: String,
    data: BnplDetailViewData,
    onNavigateToCvsSelection: (billMonth: String) -> Unit
) {
    // With no transactions the function returns before emitting anything, including the trailing
    // divider.
    if (data.isNoTransactions) return
    Column(
        modifier = Modifier.padding(top = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The branches are checked in order: confirming payment shows only a note, dispatched
        // orders show a disabled button with a note, and every other case shows the enabled
        // button.
        if (data.isConfirmingPayment) {
            Text(
                text = stringResource(R.string.bnpl_detail_text_confirming_payment),
                color = Color(0xFF8C95A3),
                fontSize = 12.sp
            )
        } else if (data.isDispatchedOrders) {
            // The nested column keeps the disabled button and its explanation centered together as
            // one block.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The button stays visible but disabled, so it cannot send the CVS-selection event
                // or navigate.
                BnplStatusButton(
                    enabled = false,
                    bnplStatus = data.status.value,
                    billMonth = billMonth,
                    onNavigateToCvsSelection = onNavigateToCvsSelection
                )
                Text(
                    text = stringResource(R.string.bnpl_detail_text_dispatched_orders),
                    modifier = Modifier.padding(top = 10.dp),
                    color = Color(0xFF8C95A3),
                    fontSize = 12.sp
                )
            }
        } else {
            // This fallback branch covers every state not matched above, including any case where
            // both earlier flags are false.
            BnplStatusButton(
                enabled = true,
                bnplStatus = data.status.value,
                billMonth = billMonth,
                onNavigateToCvsSelection = onNavigateToCvsSelection
            )
        }
        // This divider closes the section in all three branches; only the isNoTransactions early
        // return skips it.
        Divider(modifier = Modifier.padding(top = 16.dp))
    }
}

/** Monthly billing page: loading indicator, pull-to-refresh list or retry screen. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MonthlyBillingList(
    changed: Int, billMonth: String, isFirst: Boolean, viewModel: BnplDetailViewModel,
    onNavigateToCvsSelection: (billMonth: String) -> Unit,
    onNavigateToChangePayment: (billMonth: String) -> Unit,
    onClickMoveToHistoryInfoListener: (orderUniqueKey: String) -> Unit,
    onClickMoveToConfirmingPaymentHelp: () -> Unit
) {
    // collectAsState makes this composable recompose whenever the view model emits a new map or
    // list of page states.
    val detailStates by viewModel.detailStates.collectAsState()
    // The state for this page is looked up by the changed value. Its three PageState cases select
    // a full-screen spinner, the refreshable list, or a full-screen retry.
    when (val detailState = detailStates[changed]) {
        is BnplDetailViewModel.PageState.PageLoading -> Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
        is BnplDetailViewModel.PageState.Success -> {
            val data = detailState.viewData
            // collectAsLazyPagingItems turns the state's paging flow into items whose loadState
            // drives the spinner and retry rows below.
            val monthlyBillingDetails = detailState.pagingData.collectAsLazyPagingItems()
            // The refreshing flag comes from the page state, so the indicator hides only once the
            // view model publishes a state with refreshing false. onRefresh reloads this page
            // through the view model.
            val pullRefreshState = rememberPullRefreshState(
                refreshing = detailState.refreshing,
                onRefresh = { viewModel.onRefresh(changed, billMonth) }
            )
            // pullRefresh on the Box captures pull gestures from the LazyColumn inside it. The
            // indicator is placed in the same Box so it can overlay the list.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState)
            ) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 16.dp, end = 16.dp)
                ) {
                    // Both warnings below need isUnapplied. The first also needs isBankTransfer
                    // and the second isUnappliedOrFailed, so either one, both or neither can
                    // appear.
                    if (data.isUnapplied) {
                        if (data.isBankTransfer) {
                            item {
                                // The month number from data.billMonth fills the format argument
                                // of the make-your-payment message.
                                ErrorMessage(
                                    modifier = Modifier.padding(top = 16.dp),
                                    errorMessage = stringResource(
                                        R.string.bnpl_detail_text_make_your_payment,
                                        data.billMonth.monthValue
                                    )
                                )
                            }
                        }
                        if (data.isUnappliedOrFailed) {
                            item {
                                ErrorMessage(
                                    modifier = Modifier.padding(top = 16.dp),
                                    errorMessage = stringResource(R.string.error_text_bank_transfer_registration_failed)
                                )
                            }
                        }
                    }
                    // This warning does not depend on isUnapplied and can appear together with the
                    // two above.
                    if (data.hasBankTransferError()) {
                        item {
                            ErrorMessage(
                                modifier = Modifier.padding(top = 16.dp),
                                title = stringResource(R.string.bnpl_detail_text_bank_transfer_error_title),
                                errorMessage = stringResource(R.string.bnpl_detail_text_bank_transfer_error_message)
                            )
                        }
                    }
                    // The whole detail card is a single lazy item, so it scrolls with the history
                    // rows below it.
                    item {
                        BnplDetailScreen(
                            data = data,
                            billMonth = billMonth,
                            isFirst = isFirst,
                            onNavigateToCvsSelection = onNavigateToCvsSelection,
                            onNavigateToChangePayment = onNavigateToChangePayment,
                            onClickMoveToConfirmingPaymentHelp = onClickMoveToConfirmingPaymentHelp
                        )
                    }
                    // Items come from the current snapshot list. Null placeholders render nothing,
                    // and the key falls back to an empty string when a placeholder has no order.
                    items(
                        items = monthlyBillingDetails.itemSnapshotList,
                        key = { detail -> detail?.orderUniqueKey ?: "" }
                    ) { detail ->
                        if (detail != null) {
                            // A row's position is found by equality with the snapshot's first and
                            // last entries. These decide which rows get rounded corners and which
                            // row drops its divider.
                            BillHistoryItem(
                                data = data,
                                viewData = detail.toBillingOrderItem(),
                                isFirst = monthlyBillingDetails.itemSnapshotList.firstOrNull() == detail,
                                isLast = monthlyBillingDetails.itemSnapshotList.lastOrNull() == detail,
                                onClickMoveToHistoryInfoListener = onClickMoveToHistoryInfoListener
                            )
                        }
                    }
                    // The refresh state covers the initial load. An error here retries through the
                    // view model for the whole page, not through the paging items.
                    when (monthlyBillingDetails.loadState.refresh) {
                        is LoadState.Error -> item {
                            ErrorContent(
                                errorMessage = stringResource(R.string.bnpl_detail_text_retry_error),
                                onRetry = { viewModel.onRetry(changed, billMonth) }
                            )
                        }
                        is LoadState.Loading -> item {
                            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator()
                            }
                        }
                        else -> {}
                    }
                    // The append state covers loading further pages. An error here calls retry on
                    // the paging items, which retries only the failed load.
                    when (monthlyBillingDetails.loadState.append) {
                        is LoadState.Error -> item {
                            ErrorContent(
                                errorMessage = stringResource(R.string.bnpl_detail_text_retry_error),
                                onRetry = { monthlyBillingDetails.retry() }
                            )
                        }
                        is LoadState.Loading -> item {
                            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator()
                            }
                        }
                        else -> {}
                    }
                    // The trailing 24dp spacer keeps the last row or status row clear of the
                    // bottom edge when scrolled to the end.
                    item {
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
                // The indicator is declared after the LazyColumn, so it draws on top of the list,
                // aligned to the top center of the Box.
                PullRefreshIndicator(
                    refreshing = detailState.refreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    contentColor = Color(0xFF00B8C3)
                )
            }
        }
        is BnplDetailViewModel.PageState.PageFailed -> ErrorContent(
            errorMessage = stringResource(R.string.bnpl_detail_text_retry_error),
            onRetry = { viewModel.onRetry(changed, billMonth) }
        )
    }
}

/** Badge with the bill status label. */
@Composable
fun BnplSectionTitle(data: BnplDetailViewData) {
    // The badge colors and label resource are all taken from data, so every status-specific
    // styling rule lives in the view data, not here.
    val textColor = data.accountTransferTextColor
    val backgroundColor = data.accountTransferBackgroundColor
    val text = stringResource(data.statusLabelRes)
    // The clip with a 16dp radius comes before background, so the colored fill takes the pill
    // shape behind the padded label.
    Column(
        modifier = Modifier
            .padding(top = 24.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(backgroundColor)
    ) {
        // The inner padding sets the pill's size around the text; the outer 24dp top padding sits
        // outside the colored area.
        Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/** Detail card for one BNPL bill. */
@Composable
fun BnplDetailScreen(
    data: BnplDetailViewData, billMonth: String, isFirst: Boolean,
    onNavigateToCvsSelection: (billMonth: String) -> Unit,
    onNavigateToChangePayment: (billMonth: String) -> Unit,
    onClickMoveToConfirmingPaymentHelp: () -> Unit
) {
    // CVS payments get the compact card (month, status and total) instead of the full breakdown.
    if (data.isCvsPayment) {
        // isFirst is passed as the card's enabled argument. The trailing lambda, which sends the
        // payment-method event and then calls onNavigateToChangePayment with billMonth, is passed
        // as its onClick.
        BnplDetailCard(data, isFirst) {
            sendPaymentMethodDetailEvent(data)
            onNavigateToChangePayment(billMonth)
        }
    } else {
        // The full card is built by hand here rather than through BnplDetailCard, because it adds
        // the message, status and payment rows below the title row.
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White)
        ) {
            Column(modifier = Modifier.padding(top = 24.dp, bottom = 16.dp)) {
                // The month number from data.billMonth fills the billing-for-the-month format
                // string, the same as in BnplDetailCard.
                Text(
                    text = stringResource(R.string.bnpl_detail_text_billing_for_the_month, data.billMonth.monthValue),
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                    color = Color(0xFF212129),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                // SpaceBetween puts the status badge at the start and the total at the end of the
                // row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    BnplSectionTitle(data)
                    // When billAmountTotal is null the total is left out and only the badge shows.
                    // The compact BnplDetailCard shows "0" instead.
                    data.billAmountTotal?.let { BillAmountTotal(it) }
                }
                // The message section may render nothing, one message or two, depending on its
                // flags.
                BnplMessageSection(data)
                // isBankTransfer takes precedence, so a bank-transfer bill never shows
                // ConfirmingPaymentNotice even when isUnappliedOrFailed is true.
                if (data.isBankTransfer) {
                    Divider(modifier = Modifier.padding(top = 24.dp))
                    // Both sections get their month string from data.billMonth.toString(), not
                    // from the billMonth parameter. That string is what reaches the CVS event and
                    // navigation.
                    BnplBillStatusSection(
                        billMonth = data.billMonth.toString(),
                        data = data,
                        onNavigateToCvsSelection = onNavigateToCvsSelection
                    )
                } else if (data.isUnappliedOrFailed) {
                    // ConfirmingPaymentNotice draws its own top divider, so this branch adds none.
                    ConfirmingPaymentNotice(
                        billMonth = data.billMonth.toString(),
                        data = data,
                        onNavigateToCvsSelection = onNavigateToCvsSelection,
                        onClickMoveToConfirmingPaymentHelp = onClickMoveToConfirmingPaymentHelp
                    )
                }
                // The payment info rows are drawn in every non-CVS case, after whichever section
                // was chosen above.
                BnplPaymentInfoRows(data)
            }
        }
    }
}

/** Card for the zero commission option. */
@Composable
fun ZeroCommissionCard(onClick: () -> Unit) {
    // The layout is the same as ConfirmPaymentCard, but this card uses the zero-commission icon at
    // 45dp instead of 52dp.
    Box(
        modifier = Modifier
            .padding(top = 16.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .clickable(onClick = onClick)
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_zero_commission),
                contentDescription = null,
                modifier = Modifier.size(45.dp)
            )
            Column(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f)
            ) {
                Text(
                    text = stringResource(R.string.bnpl_detail_text_no_payment_fee),
                    color = Color(0xFF212129),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = stringResource(R.string.bnpl_detail_text_change_payment_to_bank),
                    color = Color(0xFF212129),
                    fontSize = 12.sp
                )
            }
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color(0xFF212129)
            )
        }
    }
}

/** Card for changing the payment to convenience store. */
@Composable
fun ChangeToCvsCard(onClick: () -> Unit) {
    // This card has no icon, only a weighted label and a trailing arrow, with the same padding,
    // clip and clickable order as the other cards.
    Box(
        modifier = Modifier
            .padding(top = 16.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .clickable(onClick = onClick)
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted label takes the remaining width and wraps, so the arrow stays at the
            // end.
            Text(
                text = stringResource(R.string.bnpl_detail_text_change_payment_to_cvs),
                modifier = Modifier.weight(1f),
                color = Color(0xFF212129),
                fontSize = 12.sp
            )
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color(0xFF212129)
            )
        }
    }
}

/** Button that tracks the click and opens the convenience store selection. */
@Composable
fun BnplStatusButton(
    enabled: Boolean,
    bnplStatus: String,
    billMonth: String,
    onNavigateToCvsSelection: (billMonth: String) -> Unit
) {
    // The click sends the CVS-selection analytics event first and then navigates with the same
    // billMonth string. When enabled is false, Button ignores clicks and uses the lighter disabled
    // container color.
    Button(
        onClick = {
            ButtonToCvsSelectionEvent()
                .setBnplStatus(bnplStatus)
                .setBillMonth(billMonth)
                .build()
                .send()
            onNavigateToCvsSelection(billMonth)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp),
        enabled = enabled,
        shape = RoundedCornerShape(2.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(0xFF00B8C3),
            disabledContainerColor = Color(0xFFCEEFEB)
        )
    ) {
        // The label is the same change-to-CVS resource that ChangeToCvsCard shows.
        Text(text = stringResource(R.string.bnpl_detail_text_change_payment_to_cvs))
    }
}

/** Preview list of bill history rows. */
@Composable
fun BillHistoryList() {
    // Renders every preview order through BillHistoryItem, using the same shared preview view data
    // for each row.
    Box(modifier = Modifier.background(Color(0xFFC2C8D2))) {
        Column(modifier = Modifier.padding(16.dp)) {
            // With an empty previewOrderBills the loop body never runs, so the index lookups below
            // are never reached.
            for (viewData in previewOrderBills) {
                // First and last are decided by comparing orderUniqueKey with the list's first and
                // last entries. A list of one marks that row as both and rounds all four corners.
                BillHistoryItem(
                    data = previewData,
                    viewData = viewData,
                    isFirst = previewOrderBills[0].orderUniqueKey == viewData.orderUniqueKey,
                    isLast = previewOrderBills[previewOrderBills.size - 1].orderUniqueKey == viewData.orderUniqueKey,
                    onClickMoveToHistoryInfoListener = { }
                )
            }
        }
    }
}

/** Message section of the BNPL detail. */
@Composable
fun BnplMessageSection(data: BnplDetailViewData) {
    // The dispatched-orders message and the payment-confirmed message below are independent
    // checks, so both can render together.
    if (data.isDispatchedOrders) {
        // The message is built as an annotated string so that only the confirm date is bold inside
        // one Text.
        val message = buildAnnotatedString {
            // The first sentence is fixed text in code, ended with a newline so the month sentence
            // starts on its own line.
            append("確定している請求はありません。\n")
            // The month label from the same format resource as the card title is followed by a
            // fixed particle, and then the confirm date is appended.
            append(
                stringResource(R.string.bnpl_detail_text_billing_for_the_month, data.billMonth.monthValue) + "は"
            )
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                // The confirm date is the bold span between the fixed texts.
                append(data.confirmDate)
            }
            // A fixed closing phrase follows the bold date and finishes the sentence.
            append("に確定します。")
        }
        Text(
            text = message,
            modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
            color = Color(0xFF212129),
            fontSize = 12.sp
        )
    }
    // This appears only when isPaymentConfirmed and isUnappliedOrFailed are true while isUnapplied
    // is false.
    if (data.isPaymentConfirmed && data.isUnappliedOrFailed && !data.isUnapplied) {
        Text(
            text = stringResource(R.string.bnpl_detail_text_payment_confirmed),
            modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
            color = Color(0xFF212129),
            fontSize = 12.sp
        )
    }
}

/** Card with the month's status badge and its bill amount. */
@Composable
fun BnplDetailCard(data: BnplDetailViewData, enabled: Boolean, onClick: () -> Unit) {
    // The outer Column wraps the card. The enabled and onClick parameters are not read anywhere in
    // this body.
    Column {
        Box(
            modifier = Modifier
                .padding(top = 16.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White)
        ) {
            Column(modifier = Modifier.padding(top = 24.dp, bottom = 16.dp)) {
                Text(
                    text = stringResource(R.string.bnpl_detail_text_billing_for_the_month, data.billMonth.monthValue),
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                    color = Color(0xFF212129),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    BnplSectionTitle(data)
                    // A null total is shown as "0", so the compact card always shows an amount,
                    // unlike the full card, which omits it.
                    BillAmountTotal(data.billAmountTotal ?: "0")
                }
            }
        }
    }
}

/** Rows of payment information. */
@Composable
fun BnplPaymentInfoRows(data: BnplDetailViewData) {
    // Both the label resource and the value text come from the view data, so the first row works
    // for any payment method.
    val statusLabel = stringResource(data.paymentMethodLabelRes)
    val statusValue = data.paymentMethodText
    // The value is drawn in a separate highlight color only when the bill is unapplied; otherwise
    // it uses the normal dark text color.
    val valueColor = if (data.isUnapplied) {
        Color(0xFFFA5171)
    } else {
        Color(0xFF212129)
    }
    // totalFees is compared with 0 below to choose between the free label and a formatted amount.
    val totalFees = data.totalFees

    Column(
        modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = statusLabel,
                color = Color(0xFF212129),
                fontSize = 14.sp
            )
            // Only this value text uses the conditional color; the label beside it stays dark.
            Text(text = statusValue, color = valueColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        }
        // The payment method row appears only when paymentMethodTitleRes is non-null; with null
        // the row is skipped entirely.
        data.paymentMethodTitleRes?.let { labelRes ->
            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = stringResource(R.string.bnpl_detail_text_payment_method),
                    color = Color(0xFF212129),
                    fontSize = 14.sp
                )
                Row {
                    Text(
                        text = stringResource(labelRes),
                        color = Color(0xFF212129),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The failure suffix is added after the method name only when
                    // isUnappliedOrFailed and isUnapplied are both true.
                    if (data.isUnappliedOrFailed && data.isUnapplied) {
                        Text(
                            text = stringResource(R.string.bnpl_detail_text_payment_bank_transfer_failed),
                            color = Color(0xFF212129),
                            fontSize = 14.sp
                        )
                    }
                }
            }
        }
        // The fees row is always shown, even when the total is zero.
        Row(
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(R.string.bnpl_detail_text_fees),
                color = Color(0xFF212129),
                fontSize = 14.sp
            )
            // A total of exactly 0 shows the free label. Any other value, for example 330, is
            // passed to AmountFormatter.format and substituted into the yen format string.
            Text(
                text = if (totalFees == 0) {
                    stringResource(R.string.bnpl_detail_text_free)
                } else {
                    stringResource(R.string.bnpl_detail_text_yen, AmountFormatter.format(totalFees))
                },
                color = Color(0xFF212129),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/** Bill history preview inside the app theme. */
@Composable
fun BillHistoryThemePreview() {
    // Wraps the history preview in AppTheme, so default theme styling applies to texts that set no
    // explicit color.
    AppTheme {
        BillHistoryList()
    }
}

/** Card preview inside the app theme. */
@Composable
fun BnplButtonsThemePreview() {
    // Wraps the card previews in AppTheme; the cards set their own colors, so mainly theme
    // defaults such as typography apply.
    AppTheme {
        BnplButtonsPreview()
    }
}

/** Preview of the BNPL detail content on a gray background. */
@Composable
fun BnplDetailScreenPreview(data: BnplDetailViewData) {
    // Renders the same gray-framed BnplDetailScreen with the same fixed arguments as
    // BnplDetailPreviewContent.
    Box(modifier = Modifier.background(Color(0xFFC2C8D2))) {
        Column(modifier = Modifier.padding(16.dp)) {
            BnplDetailScreen(
                data = data,
                billMonth = "2022-06",
                isFirst = true,
                onNavigateToCvsSelection = { },
                onNavigateToChangePayment = { },
                onClickMoveToConfirmingPaymentHelp = { }
            )
        }
    }
}

/**
 * Builds and sends the payment-method-detail analytics event from the bill's status, month string,
 * payment method and account-transfer request status.
 */
private fun sendPaymentMethodDetailEvent(data: BnplDetailViewData) {
    // The builder chain ends with build and then send, so the event goes out at once when
    // BnplDetailScreen's CVS-card lambda runs.
    ButtonToBnplPaymentMethodDetailEvent()
        .setBnplStatus(data.status.value)
        .setBillMonth(data.billMonth.toString())
        .setPaymentMethod(data.paymentMethod.value)
        .setAccountTransferRequestStatus(data.accountTransferRequestStatus.value)
        .build()
        .send()
}
