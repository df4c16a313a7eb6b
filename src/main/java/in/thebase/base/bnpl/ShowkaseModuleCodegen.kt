/*
 * Gathers preview definitions from several feature packages into one list for a showcase tool,
 * through the PreviewModule contract. componentPreviews first lists single previews, then appends
 * several grouped preview lists in a fixed order. The result holds every single entry first,
 * followed by the contents of each group. Color and typography groups are returned empty, so this
 * module contributes only component previews.
 */
package `in`.thebase.base.bnpl

import accounttransfer.accountTransferRequestCompletionPreview
import accounttransfer.defaultGroupPreview

import bnpl.bankArrearsStatusCardPreviewData
import bnpl.bankStatusCardPreviews
import bnpl.bankTransferCvsPayStatusCardPreviewData
import bnpl.billingDetailItemPreviewData
import bnpl.bnplDetailPreviewConfig
import bnpl.bnplDetailPreviewData
import bnpl.changePaymentMethodButtonPreview
import bnpl.cvsStatusCardPreviews

import changepayment.bankTransferErrorMessageBoxPreview
import changepayment.bankTransferNoticeBoxPreview
import changepayment.bankTransferRequestMessageBoxPreview
import changepayment.changeMethodButtonBankTransferPreview
import changepayment.changeMethodButtonCvsPreview
import changepayment.changePaymentCardCvsPreview
import changepayment.changePaymentCardCvsRequestPreview
import changepayment.changePaymentDebugBankTransferPreview
import changepayment.cvsErrorPreview
import changepayment.cvsPreview
import changepayment.cvsRequestPreview
import changepayment.paymentMethodBadgeNoUsedPreview
import changepayment.paymentMethodBadgeRequestPreview
import changepayment.paymentMethodBadgeUsedPreview
import changepayment.paymentMethodCardBankTransferPreview
import changepayment.paymentMethodCardBankTransferRequestPreview
import changepayment.paymentMethodCardBankTransferUsedPreview
import changepayment.userBankTransferInfoPreview

import favoritefolder.loginScreenPreview
import favoritefolder.retryErrorScreenPreview

import grid.favCardPreview
import grid.gridItemCardPreviews
import grid.gridItemCardWithPricePreviews
import grid.priceCardPreview

import beldelor.failurePreview
import beldelor.successPreview

import renretec.confirmingPaymentPreview
import renretec.defaultPreview

import showcase.ColorGroup
import showcase.ComponentPreview
import showcase.PreviewModule
import showcase.TypographyGroup

/**
 * Supplies every preview this module exposes to the showcase, including the bnpl, payment-change,
 * cvs, renretec, favorite-folder and grid ones.
 */
class ShowkaseModuleCodegen : PreviewModule {
    /**
     * Each call builds a new list. The order is the listing order below, then the contents of
     * bankStatusCardPreviews, cvsStatusCardPreviews, gridItemCardPreviews and
     * gridItemCardWithPricePreviews, in that order. No duplicates are removed.
     */
    override fun componentPreviews(): List<ComponentPreview> {
        // The list is mutable so that the grouped lists can be appended after it is built. It
        // starts with 34 single previews.
        val showkaseList = mutableListOf(
            defaultGroupPreview,
            accountTransferRequestCompletionPreview,

            bankTransferCvsPayStatusCardPreviewData,
            bankArrearsStatusCardPreviewData,
            billingDetailItemPreviewData,

            changePaymentMethodButtonPreview,
            bnplDetailPreviewData,
            bnplDetailPreviewConfig,

            changeMethodButtonBankTransferPreview,
            changeMethodButtonCvsPreview,
            paymentMethodBadgeNoUsedPreview,
            paymentMethodBadgeRequestPreview,
            paymentMethodBadgeUsedPreview,
            paymentMethodCardBankTransferPreview,
            paymentMethodCardBankTransferUsedPreview,
            paymentMethodCardBankTransferRequestPreview,
            changePaymentCardCvsPreview,
            changePaymentCardCvsRequestPreview,
            changePaymentDebugBankTransferPreview,

            cvsPreview,
            cvsRequestPreview,
            cvsErrorPreview,

            bankTransferRequestMessageBoxPreview,
            bankTransferErrorMessageBoxPreview,
            bankTransferNoticeBoxPreview,
            userBankTransferInfoPreview,

            successPreview,
            failurePreview,
            confirmingPaymentPreview,
            defaultPreview,

            favCardPreview,
            priceCardPreview,
            retryErrorScreenPreview,
            loginScreenPreview
        )

        // Each element is a whole list of previews, not a single one. The explicit type argument
        // makes this a list of lists, which the loop below then flattens.
        val additionalPreSets = listOf<List<ComponentPreview>>(
            bankStatusCardPreviews,
            cvsStatusCardPreviews,


            gridItemCardPreviews,
            gridItemCardWithPricePreviews,
        )

        // Appends each group's entries in order, and an empty group adds nothing. For example, if
        // the four groups held 3, 2, 4 and 4 previews, the result would have 34 + 13 = 47 entries.
        additionalPreSets.forEach {
            showkaseList.addAll(it)
        }

        return showkaseList
    }

    /**
     * An empty list means this module exposes no color constants.
     */
    override fun colorGroups(): List<ColorGroup> {
        // asset で色の定数を出力したい場合は以下に追加してください。
        return listOf()
    }

    /**
     * An empty list means this module exposes no typography constants.
     */
    override fun typographyGroups(): List<TypographyGroup> {
        // asset で typography の定数を出力したい場合は以下に追加してください。
        return listOf()
    }
}
