/*
 * Converts SaleDetail to and from a JSON object with a single rate key that holds a nullable
 * integer. fromJson uses a one-bit mask to record whether rate appeared. If it did not, the object
 * is built through a cached reflective constructor that applies the default. toJson always writes
 * the rate key.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class SaleDetailJsonAdapter(moshi: Moshi) : JsonAdapter<SaleDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rate")

    /**
     * javaObjectType requests the boxed Integer adapter, which matches the nullable Int? property.
     */
    private val rateAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "rate")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SaleDetail").append(')')
    }

    @Volatile
    private var constructorCache: Constructor<SaleDetail>? = null

    override fun fromJson(reader: JsonReader): SaleDetail {
        reader.beginObject()
        var rate: Int? = null
        // Only bit 1 is used; for example, an empty object {} leaves i at -1, so the reflective
        // path runs and rate takes its default of null.
        var i = -1
        while (reader.hasNext()) {
            i =
                when (reader.selectName(options)) {
                    0 -> {
                        rate = rateAdapter.fromJson(reader)
                        i and 1.inv()
                    }
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                        i
                    }
                    else -> i
                }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 1 cleared, reached once rate has been read, even if its value
        // was null.
        return if (i == 0xfffffffe.toInt()) {
            SaleDetail(
                rate = rate,
            )
        } else {
            // The first argument is the boxed Integer type because the constructor parameter is
            // Int?.
            val localConstructor: Constructor<SaleDetail> =
                this.constructorCache ?: SaleDetail::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            localConstructor.newInstance(
                rate,
                i,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SaleDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("rate")
        rateAdapter.toJson(writer, value.rate)

        writer.endObject()
    }
}
