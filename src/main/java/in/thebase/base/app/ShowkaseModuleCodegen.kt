/*
 * Supplies a preview registry. The wrapper and config methods return fixed values, and
 * getProviders builds a fresh list of preview parameters on each call. That list is filled first
 * by single provider() calls, one per preview holder. It then gets whole previews lists from the
 * holders that expose several entries. The order of the calls below is the order of the returned
 * list. Every element must be a BnplDetailPreviewParams, whatever screen it describes.
 */
package `in`.thebase.base.app

import accounttransfer.completed.AccountTransferRequestCompletionPreview
import accounttransfer.completed.DefaultGroupPreview

import app.home.HomeScreenPreviews
import app.home.ui.PreviewHomeSectionTitleClickablePreview
import app.home.ui.PreviewHomeSectionTitlePreview
import app.home.ui.RecommendedGroupSectionTitlePreview
import app.home.ui.ShopCardMorePreview
import app.home.ui.ShopCardPreviews

import app.review.unreviewed.PreviewAlreadyReviewedScreenData
import app.review.unreviewed.PreviewErrorScreenData
import app.review.unreviewed.PreviewUnreviewedItemData

import app.favoritefolder.LoginScreenPreview
import app.favoritefolder.RetryErrorScreenPreview

import bnpl.BankArrearsStatusCardPreviewData
import bnpl.BankStatusCardPreviews
import bnpl.BankTransferCvsPayStatusCardPreviewData
import bnpl.BillingDetailItemPreviewData
import bnpl.BnplDetailPreviewHolder
import bnpl.BnplDetailPreviews
import bnpl.ChangePaymentMethodButtonPreviews
import bnpl.CvsStatusCardPreviews

import bnpl.changepayment.BankTransferErrorMessageBoxPreviewInfo
import bnpl.changepayment.BankTransferNoticeBoxPreviewInfo
import bnpl.changepayment.BankTransferRequestMessageBoxPreviewInfo
import bnpl.changepayment.ChangeMethodButtonBankTransferPreview
import bnpl.changepayment.ChangeMethodButtonCvsPreview
import bnpl.changepayment.ChangePaymentCardCvsPreview
import bnpl.changepayment.ChangePaymentCardCvsRequestPreview
import bnpl.changepayment.ChangePaymentDebugBankTransferPreview
import bnpl.changepayment.CvsErrorPreviewInfo
import bnpl.changepayment.CvsPreviewInfo
import bnpl.changepayment.CvsRequestPreviewInfo
import bnpl.changepayment.PaymentMethodBadgeNoUsedPreviewHolder
import bnpl.changepayment.PaymentMethodBadgeRequestPreviewHolder
import bnpl.changepayment.PaymentMethodBadgeUsedPreview
import bnpl.changepayment.PaymentMethodCardBankTransferPreview
import bnpl.changepayment.PaymentMethodCardBankTransferRequestPreview
import bnpl.changepayment.PaymentMethodCardBankTransferUsedPreview
import bnpl.changepayment.UserBankTransferInfoPreviewInfo

import app.ui.grid.FavCardPreviewHolder
import app.ui.grid.GridItemCardPreviewProvider
import app.ui.grid.GridItemCardWithPricePreviewProvider
import app.ui.grid.PriceCardPreviewHolder

import beldelor.FailurePreview
import beldelor.SuccessPreview

import renretec.ConfirmingPaymentPreview
import renretec.DefaultPreview

import showkase.BnplDetailPreviewParams
import showkase.ExtraWrapper
import showkase.GlobalConfig
import showkase.ModuleCodegen
import showkase.ShowkaseWrapper

import app.news.compose.BlogNewsPreviewProvider
import app.news.compose.PinnedNewsPreviewProvider

import app.mypage.ArrearsTwiceLatePreviewItem
import app.mypage.BankTransferArrearsDispatchedPreviewItem
import app.mypage.BankTransferArrearsNoTransactionPreviewItem
import app.mypage.BankTransferArrearsStatusPreviewInfo
import app.mypage.BankTransferConfirmedStatusPreviewHolder
import app.mypage.BankTransferDispatchOrderPreviewInfo
import app.mypage.BankTransferNoTransaction2MonthPreviewInfo
import app.mypage.BankTransferNoTransactionAndDispatchPreviewInfo
import app.mypage.BnplCardPatternPreviewData
import app.mypage.BnplNoTransactionPreviewHolder
import app.mypage.ClaimConfirmedStatusCardPreviewData
import app.mypage.ConfirmingPaymentStatusCardPreviewData
import app.mypage.CvsArrearsNoTransactionPreviewHolder
import app.mypage.CvsClaimConfirmedPreview
import app.mypage.CvsConfirmingPaymentPreview
import app.mypage.CvsDispatchOrderPreview
import app.mypage.CvsNoTransactionDispatchOrderPreview
import app.mypage.CvsPaymentConfirmedPreview
import app.mypage.CvsPaymentConfirmingDispatchOrderPreview
import app.mypage.ExternalLinksListItemPreview
import app.mypage.MyPageBnplPreviewHolder
import app.mypage.MyPagePagerPreview
import app.mypage.NoUsed2MonthPreview
import app.mypage.NoUsePreviewItem
import app.mypage.PreviewBankTransferConfirmedPattern
import app.mypage.PreviewBankTransferNoTransactionPattern
import app.mypage.SnsItemsPreviewItem

/**
 * ModuleCodegen is implemented as an interface here, since it is named without a constructor call.
 * That is why the super call in getGlobalConfig reaches its default body.
 */
class ShowkaseModuleCodegen : ModuleCodegen {
    /**
     * No extra wrappers are registered, and emptyList returns a read-only list, so callers cannot
     * add to it.
     */
    override fun getExtraWrappers(): List<ExtraWrapper>  {
        return emptyList()
    }
    
    override fun getGlobalConfig(): GlobalConfig {
        // The default configuration is returned unchanged. The local only passes it through, so
        // any per-module setting would go between these two lines.
        val config = super.getGlobalConfig()
        return config
    }
    
    /**
     * No wrappers are registered either, and the result is the same read-only empty list.
     */
    override fun getWrappers(): List<ShowkaseWrapper>  {
        return emptyList()
    }
    
    /**
     * The return type fixes every element to BnplDetailPreviewParams. A provider() result or
     * previews list of another type would fail to compile here.
     */
    override fun getProviders(): List<BnplDetailPreviewParams>  {
        // mutableListOf with apply builds a new list on every call and returns it typed as List.
        // Duplicates are kept, so a holder added twice would appear twice.
        return mutableListOf<BnplDetailPreviewParams>().apply {
            // The 70 single add calls each contribute one entry. Before the addAll lines, the list
            // holds exactly 70 items in this order: home section titles and shop card, review
            // screens, account transfer, then payment status and change-payment previews.
            add(PreviewHomeSectionTitlePreview.provider())
            add(PreviewHomeSectionTitleClickablePreview.provider())
            add(ShopCardMorePreview.provider())
            add(RecommendedGroupSectionTitlePreview.provider())
            add(PreviewAlreadyReviewedScreenData.provider())
            add(PreviewErrorScreenData.provider())
            add(PreviewUnreviewedItemData.provider())
            // These two come from the account transfer completion package and sit between the
            // review entries and the bnpl entries.
            add(DefaultGroupPreview.provider())
            add(AccountTransferRequestCompletionPreview.provider())
            // Bnpl status cards, billing detail and detail screens come before the change-payment
            // previews that start at ChangeMethodButtonBankTransferPreview.
            add(BankTransferCvsPayStatusCardPreviewData.provider())
            add(BankArrearsStatusCardPreviewData.provider())
            add(BillingDetailItemPreviewData.provider())
            add(ChangePaymentMethodButtonPreviews.provider())
            add(BnplDetailPreviews.provider())
            add(BnplDetailPreviewHolder.provider())
            add(ChangeMethodButtonBankTransferPreview.provider())
            add(ChangeMethodButtonCvsPreview.provider())
            add(PaymentMethodBadgeNoUsedPreviewHolder.provider())
            add(PaymentMethodBadgeRequestPreviewHolder.provider())
            add(PaymentMethodBadgeUsedPreview.provider())
            add(PaymentMethodCardBankTransferPreview.provider())
            add(PaymentMethodCardBankTransferUsedPreview.provider())
            add(PaymentMethodCardBankTransferRequestPreview.provider())
            add(ChangePaymentCardCvsPreview.provider())
            add(ChangePaymentCardCvsRequestPreview.provider())
            add(ChangePaymentDebugBankTransferPreview.provider())
            // The Cvs card states (plain, request, error) precede the bank-transfer message boxes
            // and the user bank-transfer info entry.
            add(CvsPreviewInfo.provider())
            add(CvsRequestPreviewInfo.provider())
            add(CvsErrorPreviewInfo.provider())
            add(BankTransferRequestMessageBoxPreviewInfo.provider())
            add(BankTransferErrorMessageBoxPreviewInfo.provider())
            add(BankTransferNoticeBoxPreviewInfo.provider())
            add(UserBankTransferInfoPreviewInfo.provider())
            // Cvs selection results, then renretec previews.
            add(SuccessPreview.provider())
            add(FailurePreview.provider())
            add(ConfirmingPaymentPreview.provider())
            add(DefaultPreview.provider())
            // From here through SnsItemsPreviewItem, every entry comes from the mypage package.
            // These cover arrears, confirmed, no-transaction and dispatch patterns for bank
            // transfer and Cvs.
            add(ArrearsTwiceLatePreviewItem.provider())
            add(BankTransferArrearsDispatchedPreviewItem.provider())
            add(BankTransferArrearsNoTransactionPreviewItem.provider())
            add(PreviewBankTransferConfirmedPattern.provider())
            add(PreviewBankTransferNoTransactionPattern.provider())
            add(ClaimConfirmedStatusCardPreviewData.provider())
            add(BnplCardPatternPreviewData.provider())
            add(ConfirmingPaymentStatusCardPreviewData.provider())
            add(BankTransferDispatchOrderPreviewInfo.provider())
            add(BankTransferNoTransaction2MonthPreviewInfo.provider())
            add(BankTransferNoTransactionAndDispatchPreviewInfo.provider())
            add(BankTransferArrearsStatusPreviewInfo.provider())
            add(MyPageBnplPreviewHolder.provider())
            add(BnplNoTransactionPreviewHolder.provider())
            add(BankTransferConfirmedStatusPreviewHolder.provider())
            add(CvsArrearsNoTransactionPreviewHolder.provider())
            add(CvsClaimConfirmedPreview.provider())
            add(CvsConfirmingPaymentPreview.provider())
            add(CvsDispatchOrderPreview.provider())
            add(CvsNoTransactionDispatchOrderPreview.provider())
            add(CvsPaymentConfirmedPreview.provider())
            add(CvsPaymentConfirmingDispatchOrderPreview.provider())
            add(ExternalLinksListItemPreview.provider())
            add(MyPagePagerPreview.provider())
            add(NoUsePreviewItem.provider())
            add(NoUsed2MonthPreview.provider())
            add(SnsItemsPreviewItem.provider())
            // Grid card holders, the two favoritefolder screens and the two news providers close
            // out the single entries.
            add(FavCardPreviewHolder.provider())
            add(PriceCardPreviewHolder.provider())
            add(RetryErrorScreenPreview.provider())
            add(LoginScreenPreview.provider())
            add(BlogNewsPreviewProvider.provider())
            add(PinnedNewsPreviewProvider.provider())
            // Each addAll appends a whole previews list after the 70 single entries, and an empty
            // list adds nothing. For example, if each of the six lists held 2 entries, the result
            // would have 70 + 12 = 82 items.
            addAll(ShopCardPreviews.previews)
            // Home screen previews follow the shop card previews, so home entries appear both near
            // the start (the section titles) and here.
            addAll(HomeScreenPreviews.previews)
            addAll(BankStatusCardPreviews.previews)
            addAll(CvsStatusCardPreviews.previews)
            // The grid card lists are appended last, so their entries end the returned list.
            addAll(GridItemCardPreviewProvider.previews)
            addAll(GridItemCardWithPricePreviewProvider.previews)
        }
    }
}
