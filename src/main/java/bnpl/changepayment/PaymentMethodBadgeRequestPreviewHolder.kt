/*
 * Registers a Showkase browser entry named PaymentMethodBadgeRequest in the ChangePayment group,
 * which renders the composable held by PaymentPreviewB.
 */
package bnpl.changepayment

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

object PaymentMethodBadgeRequestPreviewHolder {
  val config = ShowkaseBrowserComponent(
      "in.thebase.base.bnpl.view.change_payment_PaymentMethodBadgeRequestPreview_null_ChangePayment_PaymentMethodBadgeRequest_0_null",
      "ChangePayment",
      "PaymentMethodBadgeRequest",
      "",
      PaymentPreviewB.content,
      null,
      false
  )
}
