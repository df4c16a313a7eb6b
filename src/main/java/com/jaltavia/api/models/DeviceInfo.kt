/*
 * Model for device and window measurements in which every property is optional and defaults to
 * null, so an empty JSON object yields a DeviceInfo with all fields unset. WinSizeType maps its
 * wire strings through Json names and also keeps each string in value.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceInfo (

    @Json(name = "device_name")
    val deviceName: kotlin.String? = null,

    @Json(name = "win_width")
    val winWidth: kotlin.Int? = null,

    @Json(name = "win_height")
    val winHeight: kotlin.Int? = null,

    @Json(name = "x_dpi")
    val xDpi: kotlin.Double? = null,

    @Json(name = "y_dpi")
    val yDpi: kotlin.Double? = null,

    @Json(name = "device_pixel_ratio")
    val devicePixelRatio: kotlin.Double? = null,

    @Json(name = "win_size_type")
    val winSizeType: DeviceInfo.WinSizeType? = null

) {

    /**
     * Values: DEVICE_PIXEL,CSS_PIXEL,UNKNOWN_DEFAULT_OPEN_API
     */

    @JsonClass(generateAdapter = false)
    enum class WinSizeType(val value: kotlin.String) {
        @Json(name = "device_pixel") DEVICE_PIXEL("device_pixel"),
        @Json(name = "css_pixel") CSS_PIXEL("css_pixel"),
        /**
         * Each constant's value repeats its Json name, so the annotation and the property give the
         * same string.
         */
        @Json(name = "unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }

}
