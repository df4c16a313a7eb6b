/*
 * Enumerates the content kinds a home request lists. Moshi uses the @Json names on the wire, and
 * the companion converts values to and from plain strings.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class HomeRequestContents(val value: kotlin.String) {

    @Json(name = "recommended_item_groups")
    RECOMMENDED_ITEM_GROUPS("recommended_item_groups"),

    @Json(name = "recommended_items")
    RECOMMENDED_ITEMS("recommended_items"),

    @Json(name = "recommended_shops")
    RECOMMENDED_SHOPS("recommended_shops"),

    @Json(name = "feature")
    FEATURE("feature"),

    @Json(name = "unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? {
            if (data is HomeRequestContents) {
                // Yields the constant's value string, since toString is overridden to return it.
                return "$data"
            }
            return null
        }

        /**
         * Returns a valid [HomeRequestContents] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): HomeRequestContents? = data?.let {
            // Matches a constant either by equality or by a case-insensitive comparison of the
            // string form, so "FEATURE" and "feature" both give FEATURE. Anything else, including
            // null, gives null.
            val normalizedData = "$it".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
