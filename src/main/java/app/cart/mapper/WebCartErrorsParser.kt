/*
 * Parses a JSON error payload into WebCartErrors; null or empty input gives an object with an
 * empty error list instead.
 */
package app.cart.mapper

import com.squareup.moshi.Moshi
import `in`.thebase.base.cart.response.WebCartErrors

class WebCartErrorsParser {

    private val adapter = Moshi.Builder()
        .build()
        .adapter(WebCartErrors::class.java)

    fun parse(value: String?): WebCartErrors? {
        return if (!value.isNullOrEmpty()) {
            adapter.fromJson(value)
        } else WebCartErrors(errors = emptyList())
    }
}
