/*
 * Declares a single Showkase browser entry, under the BnplDetail group, that renders
 * PreviewChangePaymentMethodButton with a fixed key.
 */
package bnpl

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

internal val changePaymentMethodButtonPreview = ShowkaseBrowserComponent(
    componentKey = "in.thebase.base.bnpl.view.bnpl_detail_PreviewChangePaymentMethodButton_null_BnplDetail_ChangePaymentMethodButton_0_null",
    group = "BnplDetail",
    componentName = "ChangePaymentMethodButton",
    componentKDoc = "",
    component = {
        PreviewChangePaymentMethodButton()
    },
    isDefaultStyle = false,
)
