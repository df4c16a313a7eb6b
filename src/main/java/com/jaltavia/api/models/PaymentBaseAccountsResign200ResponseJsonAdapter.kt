/*
 * Reads and writes PaymentBaseAccountsResign200Response, whose two properties are nullable and
 * have defaults. fromJson records in a bit mask which keys were present. When both appear, it
 * calls the constructor directly. Otherwise it uses reflection to call the constructor variant
 * that takes the mask and a marker argument, so omitted properties get their defaults. That
 * reflected constructor is looked up once and cached in constructorRef.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentBaseAccountsResign200ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentBaseAccountsResign200Response>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status", "result")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "status")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "result")

    /**
     * Volatile makes a cached constructor visible to other threads. Concurrent first calls may
     * each look the constructor up, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentBaseAccountsResign200Response>? = null

    override fun toString(): String = buildString(58) {
                append("GeneratedJsonAdapter(")
                append("PaymentBaseAccountsResign200Response")
                append(')')
            }

    override fun fromJson(reader: JsonReader): PaymentBaseAccountsResign200Response {
        reader.beginObject()
        var status: Int? = null
        var result: Boolean? = null
        // A bit stays set for each property missing from the JSON, so its default is used
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is accepted and stored, and it still clears the bit, so an
                    // explicit null counts as present rather than defaulted.
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    result = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // With both keys seen, mask0 is -1 with bits 0 and 1 cleared, which is -4, so no defaults
        // are needed.
        if (mask0 == -4) {
            return PaymentBaseAccountsResign200Response(
                status = status,
                result = result
            )
        } else {
            // For example, if only status is present, mask0 is -2 with bit 1 still set, so the
            // constructor fills result with its default.
            val localConstructor: Constructor<PaymentBaseAccountsResign200Response> =
                this.constructorRef ?:
                    PaymentBaseAccountsResign200Response::class.java.getDeclaredConstructor(
                            Int::class.javaObjectType, Boolean::class.javaObjectType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                status,
                result,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PaymentBaseAccountsResign200Response?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("result")
        nullableBooleanAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
