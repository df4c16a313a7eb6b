/*
 * A Moshi model for the JSON "errors" array; when the array is null or absent, errors stays null.
 */
package `in`.thebase.base.cart.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.jaltavia.cart.models.WebCartError

@JsonClass(generateAdapter = true)
data class WebCartErrors(
    @Json(name = "errors") val errors: List<WebCartError>?,
)
