/*
 * Converts AuthenticatedAccountAddress to and from a JSON object for Moshi. fromJson walks the
 * object's keys, stores each known string and clears one bit per key in a mask. It then builds the
 * instance through the plain constructor, or, when any key was absent, through Kotlin's synthetic
 * default-argument constructor, which is found by reflection and cached in constructorRef. toJson
 * writes the eight keys in a fixed order, and all fields share one String adapter.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthenticatedAccountAddressJsonAdapter(moshi: Moshi) :
    JsonAdapter<AuthenticatedAccountAddress>() {
    /**
     * Key order fixes the indexes selectName returns: first_name is 0 and phone_number is 7,
     * matching the bit cleared for each in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "first_name", "last_name", "country", "zip", "prefecture", "address1", "address2",
        "phone_number"
    )

    /**
     * One adapter serves all eight fields; the last argument names a property for Moshi's error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    @Volatile
    private var constructorRef: Constructor<AuthenticatedAccountAddress>? = null

    override fun fromJson(reader: JsonReader): AuthenticatedAccountAddress {
        var firstName: String? = null
        var lastName: String? = null
        var country: String? = null
        var zip: String? = null
        var prefecture: String? = null
        var address1: String? = null
        var address2: String? = null
        var phoneNumber: String? = null
        // Starts with all bits set, meaning every parameter takes its default; each key read
        // clears its bit, e.g. reading only first_name and zip leaves -1 and ~1 and ~8 =
        // 0xFFFFFFF6.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so the reader stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value; its bit is already clear.
                    firstName = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    country = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    zip = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    prefecture = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    address1 = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    address2 = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // All eight bits cleared means every field was read; otherwise defaults apply via the synthetic constructor
        return if (mask == 0xffffff00.toInt()) {
            AuthenticatedAccountAddress(
                firstName,
                lastName,
                country,
                zip,
                prefecture,
                address1,
                address2,
                phoneNumber
            )
        } else {
            val localConstructor: Constructor<AuthenticatedAccountAddress>? =
                this.constructorRef
            if (localConstructor == null) {
                // Parameter types must match the synthetic constructor exactly: eight Strings,
                // then the int mask, then the DefaultConstructorMarker, which is passed as null.
                val constructor =
                    AuthenticatedAccountAddress::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )!!.also {
                        this.constructorRef = it
                    }
                // Bits still set in mask tell the constructor to substitute the declared default,
                // null, for those parameters.
                constructor.newInstance(
                    firstName,
                    lastName,
                    country,
                    zip,
                    prefecture,
                    address1,
                    address2,
                    phoneNumber,
                    mask,
                    null
                )
            } else {
                localConstructor.newInstance(
                    firstName,
                    lastName,
                    country,
                    zip,
                    prefecture,
                    address1,
                    address2,
                    phoneNumber,
                    mask,
                    null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: AuthenticatedAccountAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in the same order on each call, whatever its value; how a null
        // string comes out is left to stringAdapter and the writer's settings.
        writer.beginObject()
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("zip")
        stringAdapter.toJson(writer, value_.zip)
        writer.name("prefecture")
        stringAdapter.toJson(writer, value_.prefecture)
        writer.name("address1")
        stringAdapter.toJson(writer, value_.address1)
        writer.name("address2")
        stringAdapter.toJson(writer, value_.address2)
        writer.name("phone_number")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 49 is the exact length: 21 for "GeneratedJsonAdapter(", 27 for the class
        // name and 1 for the closing parenthesis.
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("AuthenticatedAccountAddress").append(')')
        }
    }
}
