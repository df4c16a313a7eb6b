/*
 * Registers BillingDetailItemPreview.content with Showkase in group BnplDetail, named
 * BillingDetailItem, under a fixed key.
 */
package bnpl

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val billingDetailItemPreviewData = ShowkaseBrowserComponent(
    "in.thebase.base.bnpl.view.bnpl_detail_PreviewBillingDetailItem_null_BnplDetail_BillingDetailItem_0_null",
    "BnplDetail",
    "BillingDetailItem",
    "",
    BillingDetailItemPreview.content
)
