/*
 * Converts AppliCreateThreeDSecureRedirectUrlRequest to and from a JSON object with Moshi.
 * fromJson reads each key once and clears a mask bit when recaptcha appears. The mask then selects
 * either the plain constructor or a cached default-arguments constructor. Payment is required when
 * reading.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppliCreateThreeDSecureRedirectUrlRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppliCreateThreeDSecureRedirectUrlRequest>() {

    @Volatile
    private var constructorRef: Constructor<AppliCreateThreeDSecureRedirectUrlRequest>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("payment", "recaptcha")

    private val paymentAdapter: JsonAdapter<AppliPayment> = moshi.adapter(
        AppliPayment::class.java,
        emptySet(),
        "payment",
    )

    private val recaptchaAdapter: JsonAdapter<Recaptcha?> = moshi.adapter(
        Recaptcha::class.java,
        emptySet(),
        "recaptcha",
    )

    override fun fromJson(reader: JsonReader): AppliCreateThreeDSecureRedirectUrlRequest {
        var paymentOrNull: AppliPayment? = null
        var recaptchaOrNull: Recaptcha? = null
        // All bits start set; a cleared bit marks a parameter the JSON supplied, with bit 1 for
        // recaptcha.
        var mask: Int = ALL_SET

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for payment fails at once, while a missing key is caught after the
                // object ends; repeated keys overwrite, so the last one wins.
                PAYMENT -> paymentOrNull = paymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payment", "payment", reader)
                RECAPTCHA -> {
                    recaptchaOrNull = recaptchaAdapter.fromJson(reader)
                    // Clears bit 1 even for a null value, so an explicit null is kept: -1 and -3
                    // gives -3.
                    mask = mask and RECAPTCHA_MASK
                }
                -1 -> {
                    // selectName does not consume an unknown name, so the name and then its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Recaptcha was present, so the plain constructor is called without reflection.
        if (mask == RECAPTCHA_MASK) {
            val paymentOrThrow: AppliPayment = paymentOrNull ?: throw Util.missingProperty("payment", "payment", reader)
            return AppliCreateThreeDSecureRedirectUrlRequest(paymentOrThrow, recaptchaOrNull)
        }

        // Omitted parameters are filled in by the synthetic default-arguments constructor.
        val localConstructor: Constructor<AppliCreateThreeDSecureRedirectUrlRequest> = this.constructorRef
            ?: AppliCreateThreeDSecureRedirectUrlRequest::class.java.getDeclaredConstructor(
                AppliPayment::class.java,
                Recaptcha::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }

        val paymentOrThrow: AppliPayment = paymentOrNull ?: throw Util.missingProperty("payment", "payment", reader)
        // Recaptcha was absent, so mask is still -1 and its set bits make the constructor use
        // declared defaults; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            paymentOrThrow,
            recaptchaOrNull,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppliCreateThreeDSecureRedirectUrlRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment")
        paymentAdapter.toJson(writer, value_.payment)
        writer.name("recaptcha")
        recaptchaAdapter.toJson(writer, value_.recaptcha)

        writer.endObject()
    }

    /**
     * 63 is the exact result length: 21 prefix characters, a 41-character class name and the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(capacity = 63) {
            append("GeneratedJsonAdapter(").append("AppliCreateThreeDSecureRedirectUrlRequest").append(')')
        }

    companion object {
        private const val PAYMENT: Int = 0
        private const val RECAPTCHA: Int = 1
        private const val RECAPTCHA_MASK: Int = -3
        private const val ALL_SET: Int = -1
    }
}
