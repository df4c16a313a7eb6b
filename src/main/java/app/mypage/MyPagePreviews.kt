package app.mypage

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import `in`.thebase.base.model.MyPageOfficialSnsLink
import `in`.thebase.base.others.R

/*
 * The previews that My page's Showkase entries draw: each one shows a My page part with fixed
 * data and callbacks that do nothing.
 */

private val previewSnsLink = MyPageOfficialSnsLink(
    iconName = "x",
    imageUrl = "https://static.example/img/appli/sns_icon/x4/shop_x.png",
    linkUrl = "https://x.com/example_account",
)

@Composable
internal fun previewSnsLinkIcon() = OfficialSnsLinkList(urls = listOf(previewSnsLink), onClick = {})

@Composable
internal fun previewSnsLinkItem() = OfficialSnsLinkList(urls = listOf(previewSnsLink, previewSnsLink), onClick = {})

@Composable
internal fun previewOfficialSnsLinks() = MyPageComposables.snsLinksContent()

@Composable
internal fun previewNoticeSection() = previewBilling(bankFebruaryRegisteredState)

@Composable
internal fun previewMyPageScreen() = previewBilling(allMethodsState)

@Composable
internal fun previewBillingScreen() = previewBilling(cvsBankPairState)

@Composable
internal fun previewBillingCard() = previewBilling(cvsJuneJulyState)

@Composable
internal fun previewBillingInfo() = previewBilling(cvsSeptemberJuneState)

@Composable
internal fun previewBillingItemCard() = previewBilling(cvsSeptemberSingleState)

@Composable
internal fun previewBillingSummaryCard() = previewBilling(emptyState)

@Composable
internal fun previewPaymentStatusCard() = previewBilling(cvsConfirmingJuneState)

@Composable
internal fun previewErrorMessageCard() = previewBilling(mixedRepaymentState)

@Composable
internal fun previewLifecycleEffect() = previewBilling(cvsJulyPairState)

@Composable
internal fun previewInfoCardLoaded() = InfoCard(
    title = stringResource(id = R.string.my_page_text_prompt_to_login_title),
    body = stringResource(id = R.string.my_page_text_prompt_to_login_body),
    icon = painterResource(id = R.drawable.ic_calender),
    onClick = {},
)

@Composable
internal fun previewInfoCardEmpty() = InfoCard(title = "", body = "", icon = painterResource(id = R.drawable.ic_calender), onClick = {})

@Composable
internal fun previewExternalLinks() = BankTransferScaffoldPreviews.contentPreview()

@Composable
internal fun previewExternalLinksSection() = Column {
    MyPageLinkItem(item = ExternalLinkViewData(label = "Link", link = "https://example.com"), onClickListener = {})
    MyPageLinkItem(item = ExternalLinkViewData(label = "Link 2", link = "https://example.com/2"), onClickListener = {})
}

@Composable
internal fun previewMenuRowPlain() = MenuRow(iconId = R.drawable.ic_icon_cart, resId = R.string.others_section_name_cart, onClick = {})

@Composable
internal fun previewMenuRowIcon() = MenuRow(iconId = R.drawable.ic_icon_setting, resId = R.string.others_section_name_push_settings, onClick = {})

@Composable
internal fun previewStringMenuRow() = MenuRowWithLabel(iconId = R.drawable.ic_icon_information, label = "Label", onClick = {})

@Composable
internal fun previewStringMenuRowIcon() = MenuRowWithLabel(iconId = R.drawable.ic_icon_profile, label = "PAY ID", onClick = {})

@Composable
internal fun previewExternalLinkMenuRow() = MenuRowWithLabel(iconId = R.drawable.ic_icon_external_link, label = "Links", onClick = {})

@Composable
internal fun previewCountBadgeMenuRow() = MenuRowWithCount(
    iconId = R.drawable.ic_icon_message,
    resId = R.string.others_section_name_message,
    onClick = {},
    count = 3,
)

@Composable
internal fun previewNewsBadgeMenuRow() = MenuRowWithBadge(
    iconId = R.drawable.ic_icon_news,
    resId = R.string.others_section_name_news,
    onClick = {},
    showBadge = true,
)

@Composable
internal fun previewPaymentButton() = PaymentButton(onClick = {})

@Composable
internal fun MyPageScreenPreview() = Column {
    previewInfoCardLoaded()
    previewNewsBadgeMenuRow()
    previewCountBadgeMenuRow()
    previewMenuRowPlain()
    previewSnsLinkItem()
}

@Composable
private fun previewBilling(viewData: BnplUsageViewData) =
    BillingScreen(viewData = viewData, onBillMonthSelected = {}, onBillingDetailClick = {}, onBillingPayClick = {})

internal object BankTransferArrearsDispatchedContent {
    val composable: @Composable () -> Unit = { previewBilling(bankFebruaryOctoberState) }
}

internal object BankTransferConfirmedStatusPreviews {
    val preview: @Composable () -> Unit = { previewBilling(bankJanuaryOctoberState) }
}

internal object DispatchOrderAndNoTransactionPreviews {
    val preview: @Composable () -> Unit = { previewBilling(bankOctoberRegisteredState) }
}

internal object NoTransactionTwoMonthPreviews {
    val preview: @Composable () -> Unit = { previewBilling(bankRegisteredOnlyState) }
}

internal object BankTransferConfirmedNoTransactionPreviews {
    val preview: @Composable () -> Unit = { previewBilling(bankJanuaryRegisteredState) }
}

internal object ConfirmingPaymentAndNoTransactionPreviewComposables {
    val content: @Composable () -> Unit = { previewBilling(bankDecemberRegisteredState) }
}

internal object ClaimConfirmedStatusCardPreviewComposables {
    val content: @Composable () -> Unit = { previewBilling(bankNovemberRegisteredState) }
}

internal object PreviewContentHolderB {
    val content: @Composable () -> Unit = { previewBilling(bankNovemberOctoberState) }
}

internal object PreviewContentHolderC {
    val content: @Composable () -> Unit = { previewBilling(bankNovemberRegisteredState) }
}
