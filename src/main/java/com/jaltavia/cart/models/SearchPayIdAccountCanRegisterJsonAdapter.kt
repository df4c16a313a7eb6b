/*
 * Converts SearchPayIdAccountCanRegister to and from a JSON object with Moshi, using one String
 * adapter for both fields. Reading matches each key against a fixed options table by index and
 * skips unknown keys. It throws on a JSON null value or a missing key, so a returned object always
 * has both properties set. Writing puts out both keys in a fixed order and throws on a null
 * object.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchPayIdAccountCanRegisterJsonAdapter(moshi: Moshi) : JsonAdapter<SearchPayIdAccountCanRegister>() {

    /**
     * The indexes 0 and 1 in this table must match the branches in fromJson. Reordering the names
     * would swap which field receives which value.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("mail_address", "phone_number")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "mailAddress")

    override fun toString(): String = "GeneratedJsonAdapter(" + "SearchPayIdAccountCanRegister" +
            ")"

    override fun fromJson(reader: JsonReader): SearchPayIdAccountCanRegister {
        var mailAddress: String? = null
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds a JSON null value throws here instead of
                // producing an object with a null property.
                0 -> mailAddress = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("mailAddress", "mail_address", reader)
                1 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("phoneNumber", "phone_number", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read wins. A key that never appeared leaves its
        // local variable null, so missingProperty is thrown here.
        var result: SearchPayIdAccountCanRegister = SearchPayIdAccountCanRegister(
            mailAddress = mailAddress ?: throw Util.missingProperty("mailAddress", "mail_address",
                reader), phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber",
                    "phone_number", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: SearchPayIdAccountCanRegister?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mail_address")
        stringAdapter.toJson(writer, value_.mailAddress)
        writer.name("phone_number")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }
}
