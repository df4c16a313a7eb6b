/*
 * Holds the login reply's optional status code and pay session id, both defaulting to null when
 * absent.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppUsersLogin200Response(

    @Json(name = "status") 
        val status: kotlin.Int? = null,

    @Json(name = "pay_session_id") 
        val paySessionId: kotlin.String? = null

)
