/*
 * Reads and writes AppliCheckoutPut as JSON through Moshi, with one String adapter shared by
 * "language" and "currency". Reading requires "checkout": a JSON null fails at once, and an absent
 * key fails once the object has been read. The two optional keys clear bits in a mask, which
 * chooses between the plain constructor and a cached reflected one that applies defaults.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * JsonAdapter for data class **AppliCheckoutPut**.
 *
 * Handles encoding and decoding of AppliCheckoutPut using Moshi.
 *
 */
class AppliCheckoutPutJsonAdapter : JsonAdapter<AppliCheckoutPut> {

    /**
     * selectName returns indices 0, 1 and 2 in this key order.
     */
    private val options: JsonReader.Options
    private val checkoutAdapter: JsonAdapter<Checkout?>
    private val stringAdapter: JsonAdapter<String?>

    constructor(moshi: Moshi) {
        options = JsonReader.Options.of("checkout", "language", "currency")
        checkoutAdapter = moshi.adapter(Checkout::class.java, emptySet(), "checkout")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "language")
    }

    // Cached constructor with Moshi's DefaultConstructorMarker for default values
    @Volatile
    private var constructorRef: Constructor<AppliCheckoutPut>? = null

    @Suppress("unused")
    override fun fromJson(reader: JsonReader): AppliCheckoutPut {
        var checkout: Checkout? = null
        var language: String? = null
        var currency: String? = null
        // Bit 1 tracks language and bit 2 tracks currency. Checkout gets no bit because it has no
        // default.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    checkout = checkoutAdapter.fromJson(reader)
                    // An explicit null is rejected here because the property is non-null.
                    if (checkout == null) throw Util.unexpectedNull("checkout", "checkout", reader)
                }
                1 -> {
                    language = stringAdapter.fromJson(reader)
                    mask = mask and 0b10.inv()
                }
                2 -> {
                    currency = stringAdapter.fromJson(reader)
                    mask = mask and 0b100.inv()
                }
            }
        }

        reader.endObject()

        // -1 with bits 1 and 2 cleared is -7, which means both optional keys were read.
        if (mask == -7) {
            return AppliCheckoutPut(
                checkout ?: throw Util.missingProperty("checkout", "checkout", reader),
                language,
                currency
            )
        }

        val localConstructor = constructorRef
            ?: AppliCheckoutPut::class.java.getDeclaredConstructor(
                Checkout::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // Example: reading only "checkout" and "currency" leaves mask -5 with bit 1 set, so
        // language takes its default of null. The missing-property error fires only if the key
        // never appeared, since a null that was read has already thrown.
        return localConstructor.newInstance(
            checkout ?: throw Util.missingProperty("checkout", "checkout", reader),
            language,
            currency,
            mask,
            null
        )
    }

    @Suppress("unused")
    override fun toJson(writer: JsonWriter, value: AppliCheckoutPut?) {
        // A null top-level value throws instead of being written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("checkout"); checkoutAdapter.toJson(writer, value.checkout)
        writer.name("language"); stringAdapter.toJson(writer, value.language)
        writer.name("currency"); stringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AppliCheckoutPut)"

}
