/*
 * Reads and writes CreateCarrierOrderTransactionRequest as a JSON object, handing payment and
 * recaptcha to adapters obtained from the Moshi instance. fromJson rejects a null or absent
 * payment, accepts a null or missing recaptcha, and skips unknown keys. toJson writes both keys in
 * a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateCarrierOrderTransactionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateCarrierOrderTransactionRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payment", "recaptcha")

    private val paymentAdapter: JsonAdapter<CarrierPayment> = moshi.adapter(CarrierPayment::class.java, emptySet(),
        "payment")

    private val recaptchaAdapter: JsonAdapter<Recaptcha?> = moshi.adapter(Recaptcha::class.java, emptySet(),
        "recaptcha")

    override fun fromJson(reader: JsonReader): CreateCarrierOrderTransactionRequest {
        var payment: CarrierPayment? = null
        var recaptcha: Recaptcha? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A literal null for payment fails here with a JsonDataException that names
                    // the JSON path, before the object has been read to its end.
                    payment = paymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payment", "payment",
                        reader)
                }
                1 -> recaptcha = recaptchaAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreateCarrierOrderTransactionRequest(
            payment = payment ?: throw Util.missingProperty("payment", "payment", reader),
            recaptcha = recaptcha
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateCarrierOrderTransactionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment")
        paymentAdapter.toJson(writer, value.payment)
        // recaptcha is written even when null; the writer's serializeNulls setting decides whether
        // the null pair appears in the output.
        writer.name("recaptcha")
        recaptchaAdapter.toJson(writer, value.recaptcha)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateCarrierOrderTransactionRequest)"
}
