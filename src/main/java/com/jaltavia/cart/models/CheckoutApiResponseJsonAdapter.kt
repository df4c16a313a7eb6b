/*
 * Reads and writes CheckoutApiResponse as a JSON object with the keys code, type and message.
 * fromJson collects the values in any order, skips unknown keys and tracks in a bit mask which
 * keys appeared. It builds the object directly when all three appeared, and otherwise through a
 * cached reflective constructor that applies the defaults. toJson writes all three keys in a fixed
 * order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CheckoutApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutApiResponse>() {
    /**
     * 41 is the exact output length: 21 characters for the prefix, 19 for the class name and 1 for
     * the parenthesis.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CheckoutApiResponse").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("code", "type", "message")

    /**
     * The boxed Integer type is used so that a null code can be represented.
     */
    private val codeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "code")

    /**
     * One adapter serves both type and message, since both are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<CheckoutApiResponse>? = null

    override fun fromJson(reader: JsonReader): CheckoutApiResponse {
        var code: Int? = null
        var type: String? = null
        var message: String? = null
        // Bits 1, 2 and 4 stand for code, type and message, and each key that is read clears its
        // bit.
        var `mask0` = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = codeAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0x0000_0001.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0x0000_0002.inv()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0x0000_0004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means all three bits are cleared. Example: a body with only code gives a mask of -2,
        // so type and message come from their defaults, which are null.
        return if (`mask0` == -8) {
            // All parameters with defaults are set, invoke the constructor directly
            CheckoutApiResponse(
                code = code,
                type = type,
                message = message
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<CheckoutApiResponse> = this.constructorRef ?:
            CheckoutApiResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the constructor's marker slot, and the mask selects which
            // parameters use their defaults.
            localConstructor.newInstance(
                code,
                type,
                message,
                `mask0`,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null, and the same adapters used for reading
     * write each field.
     */
    override fun toJson(writer: JsonWriter, value_: CheckoutApiResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
