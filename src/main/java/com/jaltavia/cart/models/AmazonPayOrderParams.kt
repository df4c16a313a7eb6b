/*
 * Groups optional checkout button settings, each null by default and keyed in JSON by its own
 * property name. The nullable sandbox Boolean keeps an absent key apart from false, and
 * createCheckoutSessionConfig nests a further object.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmazonPayOrderParams(

    @Json(name = "merchantId")
    val merchantId: String? = null,

    @Json(name = "ledgerCurrency")
    val ledgerCurrency: String? = null,

    @Json(name = "sandbox")
    val sandbox: Boolean? = null,

    @Json(name = "checkoutLanguage")
    val checkoutLanguage: String? = null,

    @Json(name = "productType")
    val productType: String? = null,

    @Json(name = "placement")
    val placement: String? = null,

    @Json(name = "buttonColor")
    val buttonColor: String? = null,

    @Json(name = "createCheckoutSessionConfig")
    val createCheckoutSessionConfig: AmazonPayOrderParamsCreateCheckoutSessionConfig? = null
)
