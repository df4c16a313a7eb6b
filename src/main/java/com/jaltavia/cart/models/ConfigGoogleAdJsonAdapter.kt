/*
 * Converts ConfigGoogleAd to and from JSON for Moshi. fromJson reads fields in any order, skips
 * unknown keys, and records in a bitmask which fields were seen. When both fields were seen it
 * calls the primary constructor; otherwise it calls Kotlin's synthetic defaults constructor, found
 * by reflection and cached. toJson writes both keys from a non-null value.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class ConfigGoogleAdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigGoogleAd>() {
    private val options: JsonReader.Options = JsonReader.Options.of("c_id", "c_label")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cId")

    @Volatile
    private var constructorRef: Constructor<ConfigGoogleAd>? = null

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("ConfigGoogleAd").append(')') }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ConfigGoogleAd {
        var cId: String? = null
        var cLabel: String? = null
        // Starts with every bit set; reading c_id clears bit 0 and reading c_label clears bit 1,
        // so a bit still set marks a field whose Kotlin default must apply.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    cLabel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())

                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xfffffffc (-4); for {"c_id":"x"} the mask stays -2, so the
        // branch below passes -2 and cLabel takes its null default.
        if (mask0 == 0xfffffffc.toInt()) {
            return ConfigGoogleAd(
                cId = cId,
                cLabel = cLabel,

            )
        }
        // The reflective lookup runs only while no constructor is cached, and stores its result in
        // the volatile field for later calls.
        val constructorRef = this.constructorRef ?:
            ConfigGoogleAd::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).let {
                this.constructorRef = it
                it
            }
        return constructorRef.newInstance(
            cId,
            cLabel,
            mask0,
            null
        )

    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ConfigGoogleAd?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("c_id")
        stringAdapter.toJson(writer, value_.cId)
        writer.name("c_label")
        stringAdapter.toJson(writer, value_.cLabel)
        writer.endObject()
    }
}
