/*
 * Registers a Showkase browser entry named PaymentMethodBadgeNoUsed in the ChangePayment group,
 * which renders the composable held by PaymentPreviewA.
 */
package bnpl.changepayment

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

object PaymentMethodBadgeNoUsedPreviewHolder {
  val config = ShowkaseBrowserComponent(
      "in.thebase.base.bnpl.view.change_payment_PaymentMethodBadgeNoUsedPreview_null_ChangePayment_PaymentMethodBadgeNoUsed_0_null",
      "ChangePayment",
      "PaymentMethodBadgeNoUsed",
      "",
      PaymentPreviewA.content,
      null,
      false
  )
}
