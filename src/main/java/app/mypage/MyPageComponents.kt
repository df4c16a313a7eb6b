/*
 * Builds the Compose pieces of My page: menu row variants, info and update cards, the
 * deferred-payment button, the official-account icon row, and the monthly bill pager with its
 * cards. The row variants all share MenuRowLayout and differ only in where the label comes from,
 * the label colour and the trailing slot. No piece holds state beyond the pager's. Every tap is
 * passed up through the given callbacks, and BillingScreen also reports the month on show.
 */
package app.mypage

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import `in`.thebase.base.model.MyPageOfficialSnsLink
import `in`.thebase.base.others.R
import java.time.YearMonth

/** A My page menu row: icon and label; the whole row is the tap target. */
@Composable
internal fun MenuRow(@DrawableRes iconId: Int, @StringRes resId: Int, onClick: () -> Unit) {
    // The empty trailing slot leaves the weighted label to fill the rest of the row.
    MenuRowLayout(iconId, stringResource(id = resId), onClick) {}
}

/** A menu row with a dot when there is something unread. */
@Composable
internal fun MenuRowWithBadge(@DrawableRes iconId: Int, @StringRes resId: Int, onClick: () -> Unit, showBadge: Boolean) {
    MenuRowLayout(iconId, stringResource(id = resId), onClick) {
        // The 8dp dot is the only trailing content; nothing is drawn when showBadge is false.
        if (showBadge) Box(Modifier.size(8.dp).background(Color(0xFFE85A8C), CircleShape))
    }
}

/** A menu row with the count of unread items; nothing is shown for 0. */
@Composable
internal fun MenuRowWithCount(@DrawableRes iconId: Int, @StringRes resId: Int, onClick: () -> Unit, count: Int) {
    MenuRowLayout(iconId, stringResource(id = resId), onClick) {
        // Negative counts are hidden too, because only values above zero get the pill.
        if (count > 0) {
            Text(
                text = count.toString(),
                color = Color.White,
                fontSize = 12.sp,
                modifier = Modifier.background(Color(0xFFE85A8C), RoundedCornerShape(10.dp))
                    .padding(horizontal = 6.dp, vertical = 1.dp),
            )
        }
    }
}

/** A menu row whose label comes from remote config instead of a resource. */
@Composable
internal fun MenuRowWithLabel(@DrawableRes iconId: Int, label: String, onClick: () -> Unit) {
    MenuRowLayout(iconId, label, onClick) {}
}

/** The row that leads to opening one's own shop; its label is in the accent colour. */
@Composable
internal fun OpenShopMenuRow(@DrawableRes iconId: Int, @StringRes resId: Int, onClick: () -> Unit) {
    // This is the only row in this file that overrides the default label colour.
    MenuRowLayout(iconId, stringResource(id = resId), onClick, Color(0xFF00B8C3)) {}
}

/**
 * clickable comes before padding in the modifier chain, so the 16dp and 14dp padding is part of
 * the tap area. The label's weight(1f) pushes trailing content to the row's end.
 */
@Composable
private fun MenuRowLayout(
    @DrawableRes iconId: Int,
    label: String,
    onClick: () -> Unit,
    labelColor: Color = Color(0xFF212129),
    trailing: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description because the label text beside it names the row.
        Image(painter = painterResource(id = iconId), contentDescription = null, modifier = Modifier.size(24.dp))
        Text(
            text = label,
            color = labelColor,
            fontSize = 14.sp,
            modifier = Modifier.padding(start = 16.dp).weight(1f),
        )
        trailing()
    }
}

/** A card with an icon, a title and a body; the whole card is the tap target. */
@Composable
internal fun InfoCard(title: String, body: String, icon: Painter, onClick: () -> Unit) {
    // Padding comes before clickable here, so the 16dp margin around the card does not take taps.
    Card(
        modifier = Modifier.fillMaxWidth().padding(16.dp).clickable(onClick = onClick),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painter = icon, contentDescription = null, modifier = Modifier.size(32.dp))
            Column(modifier = Modifier.padding(start = 12.dp)) {
                Text(text = title, fontSize = 14.sp, fontWeight = FontWeight.Bold, color = Color(0xFF212129))
                Text(text = body, fontSize = 12.sp, color = Color(0xFF4A4A4A))
            }
        }
    }
}

/** Shown to users without BNPL use: leads to the page that explains deferred payment. */
@Composable
internal fun PaymentButton(onClick: () -> Unit) {
    // Fills the width inside 16dp padding, in the same accent colour as OpenShopMenuRow's label.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF00B8C3)),
    ) {
        Text(text = stringResource(id = R.string.my_page_button_deferred_payment), color = Color.White)
    }
}

/** Asks to update the app when a bill has a payment method this version does not know. */
@Composable
internal fun UpdatePromptCard(onClick: () -> Unit) {
    // As with InfoCard, padding comes before clickable, so the 16dp margin stays outside the tap
    // area.
    Card(
        modifier = Modifier.fillMaxWidth().padding(16.dp).clickable(onClick = onClick),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF212129)),
        content = MyPageComposables.updatePromptCardContent,
    )
}

/** The shop's official accounts, one icon each; a tap hands on the account's page. */
@Composable
internal fun OfficialSnsLinkList(urls: List<MyPageOfficialSnsLink>, onClick: (String) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
        horizontalArrangement = Arrangement.Center,
    ) {
        // Draws one 40dp icon per link, in list order. A link with a null linkUrl still shows but
        // ignores taps.
        urls.forEach { link ->
            AsyncImage(
                model = link.imageUrl,
                contentDescription = link.iconName,
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .size(40.dp)
                    .background(Color(0xFFE0E3E6), CircleShape)
                    .clickable { link.linkUrl?.let(onClick) },
            )
        }
    }
}

/**
 * The BNPL bills, one page a month, starting at indexBnplFirstView. The shown month is reported
 * through onBillMonthSelected; the buttons act on it.
 */
@Composable
internal fun BillingScreen(
    viewData: BnplUsageViewData,
    onBillMonthSelected: (YearMonth) -> Unit,
    onBillingDetailClick: () -> Unit,
    onBillingPayClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        // Shown above the pager whenever any arrears are present, whichever month is on screen.
        if (viewData.arrears.isNotEmpty()) {
            Text(
                text = stringResource(id = R.string.my_page_text_arrears_notice),
                color = Color(0xFFD93025),
                fontSize = 12.sp,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            )
        }
        // The early return is needed: with no bills lastIndex is -1, so the coerceIn below would
        // throw. In this case no month is ever reported.
        if (viewData.billings.isEmpty()) {
            Text(
                text = stringResource(id = R.string.my_page_text_no_transactions),
                modifier = Modifier.padding(16.dp),
            )
            return@Column
        }
        // Clamps the start page into the list. For example, indexBnplFirstView 5 with 3 bills
        // starts at page 2, and -3 starts at page 0. The initial page only applies when the state
        // is first created.
        val pagerState = rememberPagerState(
            initialPage = viewData.indexBnplFirstView.coerceIn(0, viewData.billings.lastIndex),
        ) { viewData.billings.size }
        // Keyed on the page index, so it runs on first show and again each time the current page
        // changes, reporting that page's month.
        LaunchedEffect(pagerState.currentPage) {
            onBillMonthSelected(viewData.billings[pagerState.currentPage].billMonth)
        }
        // Pages are drawn from the same billings list the effect reads, so page n always shows the
        // month reported for n.
        HorizontalPager(state = pagerState) { page ->
            BillingCard(viewData.billings[page], onBillingDetailClick, onBillingPayClick)
        }
    }
}

/**
 * Draws one month's bill: a title with the year and month, a status pill whose text and colours
 * come from the billing, the amount, the due date and the action buttons.
 */
@Composable
private fun BillingCard(billing: BnplUsageViewData.Billing, onDetailClick: () -> Unit, onPayClick: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // The month label's weight(1f) pushes the status pill to the right edge.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(
                        id = R.string.my_page_text_bill_month,
                        billing.billMonth.year,
                        billing.billMonth.monthValue,
                    ),
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp,
                    modifier = Modifier.weight(1f),
                )
                Text(
                    text = stringResource(id = billing.statusTextRes),
                    color = billing.statusTextColor,
                    fontSize = 12.sp,
                    modifier = Modifier
                        .background(billing.statusBackgroundColor, RoundedCornerShape(4.dp))
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                )
            }
            billing.billAmountTotal?.let {
                // %,d groups thousands with the default locale's separator, so 1234567 becomes
                // ¥1,234,567 where that separator is a comma. A null total leaves the line out.
                Text(text = "¥%,d".format(it), fontSize = 24.sp, fontWeight = FontWeight.Bold)
            }
            // The first non-null value wins: the convenience-store deadline, then the bank
            // transfer date, then paymentDate. With all three null, the due line is left out.
            val dueDate = billing.cvsPaymentInfo?.cvsPaymentDeadline
                ?: billing.bankTransferPaymentInfo?.bankTransferDate
                ?: billing.paymentDate
            if (dueDate != null) {
                Text(text = "${stringResource(id = billing.paymentDueDateTextRes)} $dueDate", fontSize = 12.sp)
            }
            Row(modifier = Modifier.padding(top = 8.dp)) {
                // The detail button shows on every card; the pay button appears only in the case
                // below.
                OutlinedButton(onClick = onDetailClick) {
                    Text(text = stringResource(id = R.string.my_page_button_bill_detail))
                }
                // A convenience-store bill can be paid once it is confirmed or overdue.
                if (billing.paymentMethod == BnplUsageViewData.PaymentMethod.CVS_PAYMENT &&
                    (billing.status == BnplUsageViewData.BillingStatus.CLAIM_CONFIRMED || billing.isArrears)
                ) {
                    Button(onClick = onPayClick, modifier = Modifier.padding(start = 8.dp)) {
                        Text(text = stringResource(id = R.string.my_page_button_bill_pay))
                    }
                }
            }
        }
    }
}
