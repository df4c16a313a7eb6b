/*
 * Converts AppUsersLogin200Response to and from JSON with Moshi, tracking which keys appeared so
 * that missing ones take the data class defaults. fromJson clears one bit of a mask for each key
 * it sees. If both keys were seen it calls the constructor directly; otherwise it calls the
 * default-argument constructor, found by reflection and cached in constructorRef. toJson writes
 * both keys, nulls included.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class AppUsersLogin200ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppUsersLogin200Response>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "pay_session_id")

    private val nullableIntAdapter: JsonAdapter<kotlin.Int?> =
        moshi.adapter(kotlin.Int::class.javaObjectType, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
        moshi.adapter(kotlin.String::class.java, emptySet(), "paySessionId")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AppUsersLogin200Response").append(')')
    }

    override fun fromJson(reader: JsonReader): AppUsersLogin200Response = reader.run {
        // All bits start set. Bit 0 stands for status and bit 1 for paySessionId, and a cleared
        // bit means the key was present, even with a JSON null.
        var mask0 = -1
        var status: kotlin.Int? = null
        var paySessionId: kotlin.String? = null

        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    status = nullableIntAdapter.fromJson(this)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    paySessionId = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> { // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()

        // 0xfffffffc is the mask with both low bits cleared, meaning both keys were read. If only
        // status was read, the mask is 0xfffffffe and control falls through to the default path.
        if (mask0 == 0xfffffffc.toInt()) {
            return@run AppUsersLogin200Response(
                status = status,
                paySessionId = paySessionId
            )
        }
        // The volatile field lets later calls on any thread reuse the cached constructor. Two
        // threads racing here only repeat the lookup.
        val localConstructor = this@AppUsersLogin200ResponseJsonAdapter.constructorRef ?:
            AppUsersLogin200Response::class.java.getDeclaredConstructor(
                kotlin.Int::class.javaObjectType,
                kotlin.String::class.java,
                kotlin.Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)!!
                .also { this@AppUsersLogin200ResponseJsonAdapter.constructorRef = it }
        // The mask tells the synthetic constructor which arguments to replace with defaults.
        localConstructor.newInstance(
                status,
                paySessionId,
                mask0,
                null)
    }

    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<AppUsersLogin200Response>? = null

    override fun toJson(writer: JsonWriter, value: AppUsersLogin200Response?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.run {
        beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(this, value.status)
        writer.name("pay_session_id")
        nullableStringAdapter.toJson(this, value.paySessionId)
        endObject()
        }
    }
}
