/*
 * Converts AppliRegisterPayIdAccountRequest to and from a JSON object with the single key code.
 * fromJson reads code if present and skips any other keys. If code appeared, it calls the plain
 * constructor. If not, it uses a reflective constructor that takes a presence mask, looked up once
 * and cached.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class AppliRegisterPayIdAccountRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AppliRegisterPayIdAccountRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "code")

    /**
     * Volatile so every thread sees a cached constructor; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AppliRegisterPayIdAccountRequest>? = null

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("AppliRegisterPayIdAccountRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): AppliRegisterPayIdAccountRequest {
        var code: String? = null
        // A cleared bit marks the property as present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    code = this.stringAdapter.fromJson(reader)
                    // With one property, assigning this value equals clearing bit 1 from -1; a
                    // repeated code key keeps the last value.
                    mask0 = 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {} the mask stays -1, so the defaults path runs and code takes its declared
        // default of null.
        if (mask0 == 0xfffffffe.toInt()) {
            return AppliRegisterPayIdAccountRequest(code)
        } else {
            // A missing property falls back to its default through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            var tmpConstructorRef = this.constructorRef
            if (tmpConstructorRef == null) {
                tmpConstructorRef =
                        AppliRegisterPayIdAccountRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                                               Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            }
            // Bit 1 still set in mask0 tells the constructor to use the default for code; null
            // fills the marker parameter.
            return tmpConstructorRef.newInstance(code, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppliRegisterPayIdAccountRequest?) {
        // A null value throws; callers who need to write null must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        this.stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
