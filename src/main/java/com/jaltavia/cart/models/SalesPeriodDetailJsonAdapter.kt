/*
 * Converts SalesPeriodDetail to and from a JSON object with the string keys start_datetime and
 * end_datetime. Both keys are read and written through one shared nullable string adapter.
 * fromJson clears a mask bit for each key it finds and builds the object directly when both keys
 * appeared. Otherwise it uses a cached reflective constructor that fills in defaults. toJson
 * writes both keys in a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class SalesPeriodDetailJsonAdapter(moshi: Moshi) : JsonAdapter<SalesPeriodDetail>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("start_datetime", "end_datetime")

    /**
     * The same adapter serves both fields; the name argument does not tie it to start_datetime
     * alone.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "startDatetime")

    /**
     * 39 = 21 prefix characters + 17 for the type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SalesPeriodDetail").append(')')
    }

    @Volatile
    private var constructorCache: Constructor<SalesPeriodDetail>? = null

    override fun fromJson(reader: JsonReader): SalesPeriodDetail {
        reader.beginObject()
        var startDatetime: String? = null
        var endDatetime: String? = null
        // Bit 1 marks start_datetime and bit 2 marks end_datetime; a repeated key overwrites the
        // earlier value.
        var i = -1
        while (reader.hasNext()) {
            i =
                when (reader.selectName(options)) {
                    0 -> {
                        startDatetime = stringAdapter.fromJson(reader)
                        i and 1.inv()
                    }
                    1 -> {
                        endDatetime = stringAdapter.fromJson(reader)
                        i and 2.inv()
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
        // Example: with only end_datetime present, i becomes -1 and ~2 = 0xfffffffd, which is not
        // 0xfffffffc, so startDatetime falls back to its default of null.
        return if (i == 0xfffffffc.toInt()) {
            SalesPeriodDetail(
                startDatetime = startDatetime,
                endDatetime = endDatetime,
            )
        } else {
            val localConstructor: Constructor<SalesPeriodDetail> =
                this.constructorCache ?: SalesPeriodDetail::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            // The values are passed on as the strings that were read; no date parsing or format
            // check happens in this adapter.
            localConstructor.newInstance(
                startDatetime,
                endDatetime,
                i,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SalesPeriodDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("start_datetime")
        stringAdapter.toJson(writer, value.startDatetime)

        writer.name("end_datetime")
        stringAdapter.toJson(writer, value.endDatetime)

        writer.endObject()
    }
}
