package bnpl.changepayment

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent as c_2

object PaymentMethodBadgeNoUsedPreviewHolder {
  /**
   * Keep the key string in step with the group and name below.
   */
  val config = c_2(
      "in.thebase.base.bnpl.view.change_payment_PaymentMethodBadgeNoUsedPreview_null_ChangePayment_PaymentMethodBadgeNoUsed_0_null",
      "ChangePayment",
      "PaymentMethodBadgeNoUsed",
      "",
      PaymentPreviewA.content,
      null,
      false
  )
}
