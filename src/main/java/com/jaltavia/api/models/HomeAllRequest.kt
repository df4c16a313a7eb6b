/*
 * Request body with two properties under snake_case JSON names, both required and non-null when
 * decoded.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeAllRequest (

    @Json(name = "appli_commons")
    val appliCommons: AppliCommons,

    @Json(name = "home_request_contents")
    val homeRequestContents: kotlin.collections.List<HomeRequestContents>

)
