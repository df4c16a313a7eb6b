/*
 * Reads and writes AmazonPayRedirectUrlResponse as a JSON object with the keys
 * amazon_pay_redirect_url and errors, handing each value to an adapter taken from the given Moshi
 * instance. fromJson records in a bit mask which keys appeared. It then builds the object with the
 * plain constructor if every key appeared, or otherwise with the Kotlin defaults constructor,
 * which it finds by reflection and caches. toJson always writes both keys in that order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class AmazonPayRedirectUrlResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AmazonPayRedirectUrlResponse>() {
    /**
     * selectName returns 0 for amazon_pay_redirect_url and 1 for errors, which must match the
     * branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amazon_pay_redirect_url",
        "errors"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "amazonPayRedirectUrl"
    )

    private val listOfWebCartErrorAdapter: JsonAdapter<List<WebCartError>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                WebCartError::class.java
            ), emptySet(), "errors"
        )

    /**
     * The constructor is cached after the first reflective lookup, and Volatile makes the cached
     * value visible to other threads. If two threads race, each only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AmazonPayRedirectUrlResponse>? = null

    override fun fromJson(reader: JsonReader): AmazonPayRedirectUrlResponse {
        var amazonPayRedirectUrl: String? = null
        var errors: List<WebCartError>? = null
        // All 32 bits start set, and each key that is read clears its own bit. A bit still set
        // later tells the defaults constructor to use that parameter's declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amazonPayRedirectUrl = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // kept and not replaced by the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    errors = listOfWebCartErrorAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, the state when both keys were read. For
        // example, a body with only errors leaves 0xfffffffe and takes the reflective branch.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            AmazonPayRedirectUrlResponse(
                amazonPayRedirectUrl = amazonPayRedirectUrl,
                errors = errors
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<AmazonPayRedirectUrlResponse> =
                this.constructorRef ?:
                    AmazonPayRedirectUrlResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                amazonPayRedirectUrl,
                errors,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AmazonPayRedirectUrlResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("amazon_pay_redirect_url")
        stringAdapter.toJson(writer, value.amazonPayRedirectUrl)
        writer.name("errors")
        listOfWebCartErrorAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 50 is exactly 21 + 28 + 1, the characters appended.
        return buildString(50) {
            append("GeneratedJsonAdapter(")
            append("AmazonPayRedirectUrlResponse")
            append(')')
        }
    }
}
