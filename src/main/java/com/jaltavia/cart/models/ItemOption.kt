/*
 * Models one item option: a required id and version, plus an optional variation id, option type
 * and form text, each defaulting to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemOption(
    @Json(name = "item_option_id")
    val itemOptionId: Int,
    @Json(name = "version")
    val version: ItemOptionVersion,
    @Json(name = "item_variation_id")
    val itemVariationId: Int? = null,
    @Json(name = "item_option_type")
    val itemOptionType: ItemOptionType? = null,
    /** ユーザが入力したフォームの内容 */
    @Json(name = "free_text")
    val freeText: String? = null,
) {
    @JsonClass(generateAdapter = false)
    enum class ItemOptionType(private val value: String) {
        @Json(name = "select")
        SELECT("select"),

        @Json(name = "form")
        FORM("form"),

        @Json(name = "unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }
}
