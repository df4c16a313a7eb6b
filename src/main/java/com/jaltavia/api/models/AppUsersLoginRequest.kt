/*
 * Carries a login request's JSON body. It has seven required fields, from unique_key through
 * inherit_code, with the app version code as an Int and the timestamp kept as a string.
 * pay_session_id, b_pay_session_id and b_unique_key are optional and default to null, so they can
 * be left out when building one.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppUsersLoginRequest(

    @Json(name = "unique_key") 
        val uniqueKey: kotlin.String,

    @Json(name = "b_os_type") 
        val bOsType: kotlin.String,

    @Json(name = "b_os_version") 
        val bOsVersion: kotlin.String,

    @Json(name = "b_app_version") 
        val bAppVersion: kotlin.String,

    @Json(name = "b_app_version_code") 
        val bAppVersionCode: kotlin.Int,

    @Json(name = "b_timestamp") 
        val bTimestamp: kotlin.String,

    @Json(name = "inherit_code") 
        val inheritCode: kotlin.String,

    @Json(name = "pay_session_id") 
        val paySessionId: kotlin.String? = null,

    @Json(name = "b_pay_session_id") 
        val bPaySessionId: kotlin.String? = null,

    @Json(name = "b_unique_key") 
        val bUniqueKey: kotlin.String? = null

) {

}
