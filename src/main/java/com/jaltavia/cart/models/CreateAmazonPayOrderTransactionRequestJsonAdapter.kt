/*
 * Reads and writes CreateAmazonPayOrderTransactionRequest as a JSON object with amazon_payment and
 * recaptcha keys. fromJson requires amazon_payment and throws if it is null or missing. It records
 * in a bitmask whether recaptcha was read, then calls the primary constructor if it was or a
 * cached reflective defaults constructor if not, so that the null default applies. toJson writes
 * both keys every time.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateAmazonPayOrderTransactionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateAmazonPayOrderTransactionRequest>() {
    /**
     * Index 0 and index 1 returned by selectName must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amazon_payment", "recaptcha")

    private val amazonPaymentAdapter: JsonAdapter<AmazonPaymentRequest> =
            moshi.adapter<AmazonPaymentRequest>(AmazonPaymentRequest::class.java, emptySet(),
            "amazonPayment")

    private val recaptchaAdapter: JsonAdapter<Recaptcha?> = moshi.adapter<Recaptcha?>(Recaptcha::class.java,
            emptySet(), "recaptcha")

    @Volatile
    private var constructorRef: Constructor<CreateAmazonPayOrderTransactionRequest>? = null

    override fun toString(): String {
        return buildString(60) {
            append("GeneratedJsonAdapter(").append("CreateAmazonPayOrderTransactionRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CreateAmazonPayOrderTransactionRequest {
        var amazonPayment: AmazonPaymentRequest? = null
        var recaptcha: Recaptcha? = null
        // Only bit 1 (recaptcha) can be cleared. Bit 0 stays set because amazon_payment has no
        // default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amazonPayment = amazonPaymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amazonPayment",
                        "amazon_payment", reader)
                1 -> {
                    recaptcha = recaptchaAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If recaptcha was read, even as an explicit null, clearing bit 1 from -1 gives 0xfffffffd
        // and the direct constructor runs. Without the key the mask stays -1, and the reflective
        // path fills recaptcha with its default of null.
        return if (mask == 0xfffffffd.toInt()) {
            // All parameters are present
            CreateAmazonPayOrderTransactionRequest(
                    amazonPayment = amazonPayment ?: throw Util.missingProperty("amazonPayment", "amazon_payment", reader),
                    recaptcha = recaptcha
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<CreateAmazonPayOrderTransactionRequest> = this.constructorRef ?:
                    CreateAmazonPayOrderTransactionRequest::class.java.getDeclaredConstructor(AmazonPaymentRequest::class.java,
                    Recaptcha::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The mask and a null marker follow the two property values, matching the
            // (AmazonPaymentRequest, Recaptcha, int, marker) signature looked up above.
            localConstructor.newInstance(
                amazonPayment ?: throw Util.missingProperty("amazonPayment", "amazon_payment", reader),
                recaptcha, 
                mask, 
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateAmazonPayOrderTransactionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amazon_payment")
        amazonPaymentAdapter.toJson(writer, value_.amazonPayment)
        writer.name("recaptcha")
        recaptchaAdapter.toJson(writer, value_.recaptcha)
        writer.endObject()
    }
}
