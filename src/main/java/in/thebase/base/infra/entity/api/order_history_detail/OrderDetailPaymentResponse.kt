/*
 * Gathers the payment section of an order detail response: a paid flag plus one nullable object
 * per payment method, each filled by Gson from its JSON key.
 */
package `in`.thebase.base.infra.entity.api.order_history_detail

import com.google.gson.annotations.SerializedName

data class OrderDetailPaymentResponse(
    @SerializedName("is_paid")
    val paid: Boolean? = null,

    @SerializedName("creditcard")
    val creditCard: CreditCard?,

    val cvs: Cvs?,

    @SerializedName("payeasy")
    val payEasy: PayEasy?,

    val bt: Bt?,

    @SerializedName("base_bt")
    val baseBt: BaseBt?,

    @SerializedName("atobarai")
    val deferred: Deferred?,

    @SerializedName("carrier_01")
    val carrier01: Carrier01?,

    @SerializedName("carrier_02")
    val carrier02: Carrier02?,

    @SerializedName("carrier_03")
    val carrier03: Carrier03?,

    @SerializedName("paypal")
    val payPal: PayPal?,

    @SerializedName("amazon_pay")
    val amazonPay: AmazonPay?,

    @SerializedName("coin")
    val coin: Coin?,

    @SerializedName("cod")
    val cod: Cod?,

    @SerializedName("bnpl")
    val bnpl: Bnpl?,
)
