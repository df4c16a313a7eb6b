/*
 * Models a response that may hold a PayIdAccountCanRegister, a list of WebCartError, both or
 * neither. Each field is null when it is left out.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchPayIdAccountCanRegisterResponse(
    @Json(name = "payid_account_can_register")
    val payidAccountCanRegister: PayIdAccountCanRegister? = null,
    @Json(name = "errors")
    val errors: List<WebCartError>? = null
)
