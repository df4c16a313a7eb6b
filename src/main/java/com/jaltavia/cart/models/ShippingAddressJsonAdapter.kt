/*
 * Converts ShippingAddress to and from JSON objects with snake_case keys. fromJson accepts keys in
 * any order and requires the six plain string fields. It records in a bitmask whether address1 and
 * address2 appeared, then chooses either the primary constructor or a cached reflective one that
 * fills in Kotlin defaults. toJson writes every field in a fixed key order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class ShippingAddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShippingAddress>() {
    @Volatile
    private var constructorRef: Constructor<ShippingAddress>? = null

    /**
     * Each name's position is the index that selectName returns, so the when branches in fromJson
     * must follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "first_name",
        "last_name",
        "country",
        "zip",
        "prefecture",
        "phone_number",
        "address1",
        "address2",
    )

    /**
     * Shared by the six required fields. Any null it yields is turned into unexpectedNull by
     * fromJson.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "firstName")

    /**
     * Used for address1 and address2, where a JSON null is stored as null instead of raising an
     * error.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "address1")

    @Suppress("LocalVariableName")
    override fun fromJson(reader: JsonReader): ShippingAddress {
        reader.beginObject()

        var address1: String? = null
        var address2: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var country: String? = null
        var zip: String? = null
        var prefecture: String? = null
        var phoneNumber: String? = null
        // All bits start set. Clearing bit 6 marks address1 as supplied and bit 7 marks address2.
        // A bit still set tells the defaults constructor to use that parameter's default.
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options are skipped along with their values, so extra JSON
                    // fields never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value. An explicit null fails at once,
                // while an absent required key fails only after the whole object has been read.
                0 -> firstName = this.stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("firstName", "first_name", reader)
                1 -> lastName = this.stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("lastName", "last_name", reader)
                2 -> country = this.stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("country", "country", reader)
                3 -> zip = this.stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("zip", "zip", reader)
                4 -> prefecture = this.stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("prefecture", "prefecture", reader)
                5 -> phoneNumber = this.stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("phoneNumber", "phone_number", reader)
                6 -> {
                    address1 = this.nullableStringAdapter.fromJson(reader)
                    // Clears only bit 6 (value 64), even when the value was null, because an
                    // explicit null still counts as supplied.
                    mask = mask and 0xffff_ffbf.toInt()
                }
                7 -> {
                    address2 = this.nullableStringAdapter.fromJson(reader)
                    // Clears bit 7 (value 128).
                    mask = mask and 0xffff_ff7f.toInt()
                }
            }
        }
        reader.endObject()

        // Example: when both address keys are seen, -1 minus bits 6 and 7 equals 0xffff_ff3f, so
        // no default is needed.
        if (mask == 0xffff_ff3f.toInt()) {
            return ShippingAddress(
                firstName ?: throw missingProperty(
                    "firstName",
                    "first_name",
                    reader
                ),
                lastName ?: throw missingProperty(
                    "lastName",
                    "last_name",
                    reader
                ),
                country ?: throw missingProperty(
                    "country",
                    "country",
                    reader
                ),
                zip ?: throw missingProperty(
                    "zip",
                    "zip",
                    reader
                ),
                prefecture ?: throw missingProperty(
                    "prefecture",
                    "prefecture",
                    reader
                ),
                phoneNumber ?: throw missingProperty(
                    "phoneNumber",
                    "phone_number",
                    reader
                ),
                address1,
                address2,
            )
        } else {
            // Reached when an address key was absent; for example, only address1 gives
            // 0xffff_ffbf. This constructor takes the eight values plus the mask and a
            // DefaultConstructorMarker, which is how Kotlin applies default arguments.
            val localConstructor: Constructor<ShippingAddress> = this.constructorRef ?: ShippingAddress::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }
            // A missing required field throws through missingProperty before the reflective call.
            // The trailing null fills the marker slot.
            return localConstructor.newInstance(
                firstName ?: throw missingProperty(
                    "firstName",
                    "first_name",
                    reader
                ),
                lastName ?: throw missingProperty(
                    "lastName",
                    "last_name",
                    reader
                ),
                country ?: throw missingProperty(
                    "country",
                    "country",
                    reader
                ),
                zip ?: throw missingProperty(
                    "zip",
                    "zip",
                    reader
                ),
                prefecture ?: throw missingProperty(
                    "prefecture",
                    "prefecture",
                    reader
                ),
                phoneNumber ?: throw missingProperty(
                    "phoneNumber",
                    "phone_number",
                    reader
                ),
                address1,
                address2,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ShippingAddress?) {
        // A null has to be handled by wrapping the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_name")
        this.stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        this.stringAdapter.toJson(writer, value_.lastName)
        writer.name("country")
        this.stringAdapter.toJson(writer, value_.country)
        writer.name("zip")
        this.stringAdapter.toJson(writer, value_.zip)
        writer.name("prefecture")
        this.stringAdapter.toJson(writer, value_.prefecture)
        writer.name("phone_number")
        this.stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("address1")
        this.nullableStringAdapter.toJson(writer, value_.address1)
        writer.name("address2")
        this.nullableStringAdapter.toJson(writer, value_.address2)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("ShippingAddress").append(')')
            .toString()
    }
}
