/*
 * Pay ID settings read from JSON: an authorization endpoint and a client id, each optional and
 * null by default.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigPayId(

    @Json(name = "authorization_endpoint")
    val authorizationEndpoint: String? = null,

    @Json(name = "client_id")
    val clientId: String? = null,
)
