/*
 * Converts ErrorSubCodeMapper to and from a JSON object with "message", "sub_code" and an optional
 * nested "detail". The nested value is delegated to the adapter Moshi supplies for
 * ErrorSubCodeMapperDetail. message and sub_code are required: an explicit null throws
 * unexpectedNull, and an absent key throws missingProperty. Only detail has a bit in the mask, and
 * that bit decides whether its default is needed.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorSubCodeMapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorSubCodeMapper>() {
    /**
     * Indexes 0, 1 and 2 follow this key order and drive the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "sub_code", "detail")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "message")

    private val detailAdapter: JsonAdapter<ErrorSubCodeMapperDetail> =
            moshi.adapter(ErrorSubCodeMapperDetail::class.java, emptySet(), "detail")

    @Volatile
    private var constructorRef: Constructor<ErrorSubCodeMapper>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("ErrorSubCodeMapper").append(')')
        }

    override fun fromJson(reader: JsonReader): ErrorSubCodeMapper {
        var message: String? = null
        var subCode: String? = null
        var detail: ErrorSubCodeMapperDetail? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                }
                1 -> {
                    subCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subCode", "sub_code", reader)
                }
                2 -> {
                    detail = detailAdapter.fromJson(reader)
                    // Only bit 2 is tracked, because only detail can fall back to a default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffb means "detail" was present. If it was absent the mask stays -1, and the
        // constructor call passes -1 so that detail takes its default.
        return if (mask0 == 0xfffffffb.toInt())
            ErrorSubCodeMapper(
                message = message ?: throw Util.missingProperty("message", "message", reader),

                subCode = subCode ?: throw Util.missingProperty("subCode", "sub_code", reader),
                detail = detail
            )
        else
            {
            // Missing required keys are checked in both branches. Here the checks run as the
            // arguments are evaluated, before newInstance.
            val localConstructor: Constructor<ErrorSubCodeMapper> =
                this.constructorRef ?:
                    ErrorSubCodeMapper::class.java.getDeclaredConstructor(String::class.java, String::class.java, ErrorSubCodeMapperDetail::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                message ?: throw Util.missingProperty("message", "message", reader),
                subCode ?: throw Util.missingProperty("subCode", "sub_code", reader),
                detail,
                mask0,
                null
            )
        }
    }

    /**
     * Always writes all three keys. A null detail is passed on to detailAdapter.
     */
    override fun toJson(writer: JsonWriter, value_: ErrorSubCodeMapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("sub_code")
        stringAdapter.toJson(writer, value_.subCode)
        writer.name("detail")
        detailAdapter.toJson(writer, value_.detail)
        writer.endObject()
    }
}
