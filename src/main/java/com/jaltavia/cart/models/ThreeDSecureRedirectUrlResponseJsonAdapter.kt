/*
 * Converts ThreeDSecureRedirectUrlResponse to and from a JSON object with the single key
 * three_d_secure_redirect_url, using a nullable String adapter. fromJson clears a bit when the key
 * is seen and uses the primary constructor in that case. Otherwise it uses a reflected
 * default-argument constructor, looked up once and kept in constructorRef. toJson always writes
 * the key.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ThreeDSecureRedirectUrlResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ThreeDSecureRedirectUrlResponse>() {
    private val options = JsonReader.Options.of("three_d_secure_redirect_url")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "threeDSecureRedirectUrl")

    /**
     * Set the first time the key is missing; volatile so the cached constructor is visible across
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<ThreeDSecureRedirectUrlResponse>? = null

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ThreeDSecureRedirectUrlResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ThreeDSecureRedirectUrlResponse {
        var threeDSecureRedirectUrl: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped, while a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> {
                    threeDSecureRedirectUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With only one property, 0xfffffffe means the key was present; a missing key leaves -1
        // and takes the reflected path.
        return if (mask0 == 0xfffffffe.toInt()) {
            ThreeDSecureRedirectUrlResponse(threeDSecureRedirectUrl)
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor.
            val constructorRef = constructorRef ?: ThreeDSecureRedirectUrlResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Mask -1 tells the constructor to use the null default for threeDSecureRedirectUrl,
            // and the trailing null fills the marker parameter.
            constructorRef.newInstance(
                threeDSecureRedirectUrl,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ThreeDSecureRedirectUrlResponse?) {
        // A null value cannot be written here, so callers that need null output must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("three_d_secure_redirect_url")
        nullableStringAdapter.toJson(writer, value_.threeDSecureRedirectUrl)
        writer.endObject()
    }
}
