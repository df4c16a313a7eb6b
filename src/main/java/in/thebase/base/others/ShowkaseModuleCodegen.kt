/*
 * Gives the Showkase browser its component previews, gathered from preview functions in the
 * mypage, grid and favoritefolder packages. Showkase reads colours, typography and components
 * through the three ShowkaseProvider overrides. The component list starts as a fixed set of single
 * previews, one per function call. The two grid functions then add whole groups of previews to the
 * end of that list. Every call to getShowkaseComponents invokes all the preview functions again
 * and builds a new list, because nothing is cached.
 */
package `in`.thebase.base.others

import favoritefolder.loginScreenPreview
import favoritefolder.retryErrorScreenPreviewInfo
import com.airbnb.android.showkase.models.ShowkaseBrowserColor
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import com.airbnb.android.showkase.models.ShowkaseBrowserTypography
import com.airbnb.android.showkase.models.ShowkaseProvider
import grid.favCardPreview
import grid.gridItemCardPreviews
import grid.gridItemCardWithPricePreviews
import grid.priceCardPreview
import mypage.arrearsTwiceLatePreviewItem
import mypage.bankTransferArrearsDispatchedPreviewItem
import mypage.bankTransferArrearsNoTransactionPreviewItem
import mypage.bankTransferArrearsStatusPreviewInfo
import mypage.bankTransferConfirmedStatusPreviewData
import mypage.bankTransferDispatchOrderPreviewInfo
import mypage.bankTransferNoTransaction2MonthPreviewInfo
import mypage.bankTransferNoTransactionAndDispatchPreviewInfo
import mypage.bnplCardPatternPreviewData
import mypage.bnplNoTransactionPreviewData
import mypage.claimConfirmedStatusCardPreviewData
import mypage.confirmingPaymentStatusCardPreviewData
import mypage.cvsArrearsNoTransactionPreviewData
import mypage.cvsClaimConfirmedPreviewData
import mypage.cvsConfirmingPaymentPreviewData
import mypage.cvsDispatchOrderPreviewData
import mypage.cvsNoTransactionDispatchOrderPreviewData
import mypage.cvsPaymentConfirmedPreviewData
import mypage.cvsPaymentConfirmingDispatchOrderPreviewData
import mypage.externalLinksListItemPreviewData
import mypage.myPageBnplPreviewData
import mypage.myPagePagerPreviewData
import mypage.noUsePreviewItem
import mypage.noUsed2MonthPreviewData
import mypage.previewBankTransferConfirmedPattern
import mypage.previewBankTransferNoTransactionPattern
import mypage.snsItemsPreviewItem

/**
 * Only getShowkaseComponents() returns entries; the colour and typography lists are new empty lists.
 */
class ShowkaseModuleCodegen : ShowkaseProvider {
    override fun getShowkaseColors(): List<ShowkaseBrowserColor> = listOf()
    override fun getShowkaseTypography(): List<ShowkaseBrowserTypography> = listOf()
    /**
     * A mutable list is needed so the apply block below can append the grid previews to it. To add
     * a single preview, add its function call to this list; a function that returns several
     * previews goes into the apply block instead.
     */
    override fun getShowkaseComponents(): List<ShowkaseBrowserComponent> = mutableListOf(
        arrearsTwiceLatePreviewItem(),
        bankTransferArrearsDispatchedPreviewItem(),
        bankTransferArrearsNoTransactionPreviewItem(),
        previewBankTransferConfirmedPattern(),
        previewBankTransferNoTransactionPattern(),
        claimConfirmedStatusCardPreviewData(),
        bnplCardPatternPreviewData(),
        confirmingPaymentStatusCardPreviewData(),
        bankTransferDispatchOrderPreviewInfo(),
        bankTransferNoTransaction2MonthPreviewInfo(),
        bankTransferNoTransactionAndDispatchPreviewInfo(),
        bankTransferArrearsStatusPreviewInfo(),
        myPageBnplPreviewData(),
        bnplNoTransactionPreviewData(),
        bankTransferConfirmedStatusPreviewData(),
        cvsArrearsNoTransactionPreviewData(),
        cvsClaimConfirmedPreviewData(),
        cvsConfirmingPaymentPreviewData(),
        cvsDispatchOrderPreviewData(),
        cvsNoTransactionDispatchOrderPreviewData(),
        cvsPaymentConfirmedPreviewData(),
        cvsPaymentConfirmingDispatchOrderPreviewData(),
        externalLinksListItemPreviewData(),
        myPagePagerPreviewData(),
        noUsePreviewItem(),
        noUsed2MonthPreviewData(),
        snsItemsPreviewItem(),
        favCardPreview(),
        priceCardPreview(),
        retryErrorScreenPreviewInfo(),
        loginScreenPreview()
    ).apply {
        // The grid previews come after all the fixed entries, first the plain grid cards and then
        // the cards with prices, following the order of these two addAll calls.
        addAll(gridItemCardPreviews())
        addAll(gridItemCardWithPricePreviews())
    }
}
