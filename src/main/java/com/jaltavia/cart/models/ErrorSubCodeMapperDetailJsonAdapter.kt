/*
 * Converts ErrorSubCodeMapperDetail to and from a JSON object with the keys "type" and
 * "conflict_id", using one shared String adapter for both. fromJson records in a bit mask which
 * keys appeared. When both appeared it calls the plain constructor. Otherwise a cached reflective
 * constructor lets the class supply its defaults for the missing keys.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorSubCodeMapperDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorSubCodeMapperDetail>() {
    /**
     * The key order fixes the indexes that selectName returns (0 for "type", 1 for "conflict_id"),
     * so it must match the branches of the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "conflict_id")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<ErrorSubCodeMapperDetail>? = null

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("ErrorSubCodeMapperDetail").append(')')
        }

    override fun fromJson(reader: JsonReader): ErrorSubCodeMapperDetail {
        var type: String? = null
        var conflictId: String? = null
        // Starts with every bit set; reading a key clears its bit even when the value is null, so
        // an explicit null overrides the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    conflictId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys leave 0xfffffffc. A body with only "type" ends at 0xfffffffe, so it goes to
        // the reflective path, where the set bit 1 selects the default for conflictId.
        return if (mask0 == 0xfffffffc.toInt()) {
            ErrorSubCodeMapperDetail(
                type = type,
           
                conflictId = conflictId,
            )
        } else {
            val localConstructor: Constructor<ErrorSubCodeMapperDetail> =
                this.constructorRef ?:
                    ErrorSubCodeMapperDetail::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The trailing null fills the marker parameter that the defaults constructor requires.
            localConstructor.newInstance(
                type,
                conflictId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ErrorSubCodeMapperDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("conflict_id")
        stringAdapter.toJson(writer, value_.conflictId)
        writer.endObject()
    }
}
