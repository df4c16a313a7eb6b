package bnpl

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent as c_2

/**
 * The first string embeds the next two arguments, so rename all of them together.
 */
val billingDetailItemPreviewData = c_2(
    "in.thebase.base.bnpl.view.bnpl_detail_PreviewBillingDetailItem_null_BnplDetail_BillingDetailItem_0_null",
    "BnplDetail",
    "BillingDetailItem",
    "",
    BillingDetailItemPreview.content
)
