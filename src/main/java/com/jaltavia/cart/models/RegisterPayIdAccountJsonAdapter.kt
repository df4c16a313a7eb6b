/*
 * Converts RegisterPayIdAccount to and from a JSON object with the keys password, phone_number and
 * creditcard_token. fromJson reads the keys in any order into local variables and clears one bit
 * of a mask for each key it sees. It then uses the plain constructor when every key appeared, or a
 * cached reflective constructor that fills in defaults otherwise. toJson writes all three keys in
 * a fixed order through one shared string adapter.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class RegisterPayIdAccountJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterPayIdAccount>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("password", "phone_number", "creditcard_token")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "password")

    /**
     * Capacity 42 is the exact length: 21 characters of prefix, 20 of type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RegisterPayIdAccount").append(')')
    }

    @Volatile
    private var constructorCache: Constructor<RegisterPayIdAccount>? = null

    override fun fromJson(reader: JsonReader): RegisterPayIdAccount {
        reader.beginObject()
        var password: String? = null
        var phoneNumber: String? = null
        var creditcardToken: String? = null
        // Starts with all bits set; bits 1, 2 and 4 belong to password, phone_number and
        // creditcard_token, and a key seen twice just overwrites the earlier value.
        var i = -1
        while (reader.hasNext()) {
            i =
                when (reader.selectName(options)) {
                    0 -> {
                        password = stringAdapter.fromJson(reader)
                        // The bit is cleared even when the JSON value is null, so an explicit null
                        // is passed on rather than the default.
                        i and 1.inv()
                    }
                    1 -> {
                        phoneNumber = stringAdapter.fromJson(reader)
                        i and 2.inv()
                    }
                    2 -> {
                        creditcardToken = stringAdapter.fromJson(reader)
                        i and 4.inv()
                    }

                    -1 -> {
                        // Index -1 means the name is not in options; skipping both the name and
                        // its value leaves the reader at the next key.
                        reader.skipName()
                        reader.skipValue()
                        i
                    }
                    else -> i
                }
        }
        reader.endObject()
        // Example: with only password and phone_number, i becomes -1 and ~1 and ~2 = 0xfffffffc,
        // which fails this test and leaves bit 4 set.
        return if (i == 0xfffffff8.toInt()) {
            RegisterPayIdAccount(
                password = password,
                phoneNumber = phoneNumber,
                creditcardToken = creditcardToken,
            )
        } else {
            // The mask goes in as the int argument, and Kotlin applies the default for each
            // parameter whose bit is still set; the marker slot is passed as null.
            val localConstructor: Constructor<RegisterPayIdAccount> =
                this.constructorCache ?: RegisterPayIdAccount::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            localConstructor.newInstance(
                password,
                phoneNumber,
                creditcardToken,
                i,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RegisterPayIdAccount?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, value.password)

        writer.name("phone_number")
        stringAdapter.toJson(writer, value.phoneNumber)

        writer.name("creditcard_token")
        stringAdapter.toJson(writer, value.creditcardToken)

        writer.endObject()
    }
}
