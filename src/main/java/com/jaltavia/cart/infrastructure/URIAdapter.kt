package com.jaltavia.cart.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.net.URI

/**
 * Custom moshi adapter for URI data type.
 */
class URIAdapter {
    /**
     * Invalid syntax throws IllegalArgumentException, not URISyntaxException.
     */
    @FromJson
    fun fromJson(s: String): URI = URI.create(s)

    @ToJson
    fun toJson(uri: URI): String = uri.toString()
}
