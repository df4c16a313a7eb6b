/*
 * Reads and writes AppUserAccount as a JSON object with two nullable integer ids, and both keys
 * share one boxed Integer adapter. fromJson tracks which keys appeared in bits 0 and 1 of mask0.
 * If both appeared, it calls the plain constructor. Otherwise it passes the mask to the Kotlin
 * defaults constructor, found by reflection and cached in constructorRef.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class AppUserAccountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppUserAccount>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "app_user_id",
        "payment_base_account_id"
    )

    /**
     * javaObjectType selects java.lang.Integer, so the adapter can yield null instead of a
     * primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "appUserId")

    @Volatile
    private var constructorRef: Constructor<AppUserAccount>? = null

    override fun fromJson(reader: JsonReader): AppUserAccount {
        var appUserId: Int? = null
        var paymentBaseAccountId: Int? = null
        // -1 has every bit set, which marks each parameter as defaulted until its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appUserId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    paymentBaseAccountId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"app_user_id": 5} clears only bit 0 and leaves 0xfffffffe, which differs
        // from 0xfffffffc. The reflective path then runs with bit 1 set, so paymentBaseAccountId
        // takes its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            AppUserAccount(
                appUserId = appUserId,
                paymentBaseAccountId = paymentBaseAccountId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<AppUserAccount> =
                this.constructorRef ?:
                    AppUserAccount::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                appUserId,
                paymentBaseAccountId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AppUserAccount?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("app_user_id")
        nullableIntAdapter.toJson(writer, value.appUserId)
        writer.name("payment_base_account_id")
        nullableIntAdapter.toJson(writer, value.paymentBaseAccountId)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is 21 + 14 + 1, the exact length built.
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("AppUserAccount")
            append(')')
        }
    }
}
