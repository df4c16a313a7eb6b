/*
 * Holds a BNPL usage response: the user and the billings and monthly arrears lists are required,
 * and the status code is optional.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BnplUsage200Response(
    @Json(name = "bnpl_user")
    val bnplUser: BnplUser,
    @Json(name = "billings")
    val billings: List<Billing>,
    @Json(name = "arrears")
    val arrears: List<MonthlyArrears>,
    @Json(name = "status")
    val status: Int? = null
) {

}
