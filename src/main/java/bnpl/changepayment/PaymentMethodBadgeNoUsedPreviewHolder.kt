package bnpl.changepayment

import g6.c_2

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
