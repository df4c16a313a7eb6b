/*
 * Converts ExchangeRate to and from JSON, using one String adapter for "from" and "to" and a boxed
 * Float adapter for "rate". fromJson clears one mask bit per key that it reads. If all three keys
 * were read it calls the plain constructor. Otherwise it calls the cached defaults constructor,
 * which fills each property whose bit is still set.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExchangeRateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExchangeRate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "rate")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "from")

    /**
     * The boxed Float type lets rate hold null, which a primitive float could not.
     */
    private val floatAdapter: JsonAdapter<Float> =
            moshi.adapter(Float::class.javaObjectType, emptySet(), "rate")

    @Volatile
    private var constructorRef: Constructor<ExchangeRate>? = null

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("ExchangeRate").append(')')
        }

    override fun fromJson(reader: JsonReader): ExchangeRate {
        var from: String? = null
        var to: String? = null
        var rate: Float? = null
        // Bit 0 stands for from, bit 1 for to and bit 2 for rate; each bit is cleared when its key
        // is read, whatever the value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    from = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    to = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    rate = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three keys leave 0xfffffff8. With only "rate" the mask is 0xfffffffb, so from and to
        // keep their bits and take defaults.
        return if (mask0 == 0xfffffff8.toInt()) {
            ExchangeRate(
                from = from,
                to = to,
                rate = rate,
            )
        } else {
            // The reflective lookup is done once and reused on later calls.
            val localConstructor: Constructor<ExchangeRate> =
                this.constructorRef ?:
                    ExchangeRate::class.java.getDeclaredConstructor(String::class.java, String::class.java, Float::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                from,
                to,
                rate,
                mask0,
                null
            )
        }
    }

    /**
     * Always writes all three names in a fixed order, whether or not the values are null.
     */
    override fun toJson(writer: JsonWriter, value_: ExchangeRate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        stringAdapter.toJson(writer, value_.from)
        writer.name("to")
        stringAdapter.toJson(writer, value_.to)
        writer.name("rate")
        floatAdapter.toJson(writer, value_.rate)
        writer.endObject()
    }
}
