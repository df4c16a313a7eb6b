/*
 * Converts between JSON and Http200OKResponse with Moshi. fromJson reads the single optional
 * status key and tracks in a bitmask whether it appeared. It then picks the primary constructor or
 * the cached default-argument constructor accordingly; toJson always writes the status key.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class Http200OKResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Http200OKResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "status"
    )

    private val nullableIntAdapter: JsonAdapter<Int?>

    init {
        val emptyClass = emptySet<Annotation>()

        nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptyClass, "status")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Http200OKResponse)"
    }

    override fun fromJson(reader: JsonReader): Http200OKResponse {
        reader.beginObject()

        var status: Int? = null
        // Bit 0 stays set until status is read; every other bit stays set throughout.
        var mask0 = -1

        // iterate over object properties
        while (reader.hasNext()) {
            val selectedOption = reader.selectName(options)
            when (selectedOption) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, which is accepted because the
                    // adapter is nullable.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means status was present, so the primary constructor receives it directly.
        return if (mask0 == 0xfffffffe.toInt()) {
            Http200OKResponse(
                status = status
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: Http200OKResponse::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Here mask0 is still -1, so bit 0 tells the default-argument constructor to use the
            // declared default for status and ignore the null passed in.
            constructor.newInstance(
                status,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Http200OKResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<Http200OKResponse>? = null
}
