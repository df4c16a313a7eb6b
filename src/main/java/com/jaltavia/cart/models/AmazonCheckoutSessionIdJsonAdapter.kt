/*
 * Reads and writes AmazonCheckoutSessionId as a JSON object with the single key
 * amazon_checkout_session_id. fromJson notes with one mask bit whether the key appeared. It then
 * picks the plain constructor or a cached reflected default-arguments constructor. toJson writes
 * the key back.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class AmazonCheckoutSessionIdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AmazonCheckoutSessionId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amazon_checkout_session_id")

    private val amazonCheckoutSessionIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "amazonCheckoutSessionId")

    @Volatile
    private var constructorRef: Constructor<AmazonCheckoutSessionId>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "AmazonCheckoutSessionId" + ')'


    override fun fromJson(reader: JsonReader): AmazonCheckoutSessionId {
        reader.beginObject()

        var amazonCheckoutSessionId: String? = null
        // Only bit 0 is used; it clears once amazon_checkout_session_id has been read.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    amazonCheckoutSessionId = amazonCheckoutSessionIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // For {} the mask stays -1, so the reflected constructor runs and the field gets its
        // default null. For {"amazon_checkout_session_id":null} the mask becomes 0xfffffffe and
        // the plain constructor receives null directly.
        if (mask0 == 0xfffffffe.toInt()) {
            return AmazonCheckoutSessionId(
                amazonCheckoutSessionId = amazonCheckoutSessionId
            )
        } else {
            // The signature is the String parameter, the int mask and the marker type; newInstance
            // fills the marker with null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AmazonCheckoutSessionId> = this.constructorRef ?: AmazonCheckoutSessionId::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(amazonCheckoutSessionId, mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: AmazonCheckoutSessionId?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amazon_checkout_session_id")
        amazonCheckoutSessionIdAdapter.toJson(writer, value.amazonCheckoutSessionId)
        writer.endObject()
    }
}
