package `in`.thebase.base.infra.entity.api.order_history_detail

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, but only paid defaults to null, so every other argument must be passed
 * explicitly, even as null.
 */
data class OrderDetailPaymentResponse(
    @c_2("is_paid")
    val paid: Boolean? = null,

    @c_2("creditcard")
    val creditCard: CreditCard?,

    val cvs: Cvs?,

    @c_2("payeasy")
    val payEasy: PayEasy?,

    val bt: Bt?,

    @c_2("base_bt")
    val baseBt: BaseBt?,

    @c_2("atobarai")
    val deferred: Deferred?,

    @c_2("carrier_01")
    val carrier01: Carrier01?,

    @c_2("carrier_02")
    val carrier02: Carrier02?,

    @c_2("carrier_03")
    val carrier03: Carrier03?,

    @c_2("paypal")
    val payPal: PayPal?,

    @c_2("amazon_pay")
    val amazonPay: AmazonPay?,

    @c_2("coin")
    val coin: Coin?,

    @c_2("cod")
    val cod: Cod?,

    @c_2("bnpl")
    val bnpl: Bnpl?,
)
