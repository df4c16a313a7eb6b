/*
 * Maps CreateAppUserAccount to and from a JSON object with a single optional inherit_code key.
 * fromJson clears bit 0 of a mask when the key is read and uses that mask to choose between the
 * direct constructor and a cached reflective defaults constructor. toJson writes the key every
 * time.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateAppUserAccountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateAppUserAccount>() {
    /**
     * The single name is index 0, which is the only case fromJson handles besides unknown keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("inherit_code")

    private val inheritCodeAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "inheritCode")

    @Volatile
    private var constructorRef: Constructor<CreateAppUserAccount>? = null

    override fun toString(): String {
        // The capacity of 42 equals the length of "GeneratedJsonAdapter(CreateAppUserAccount)".
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("CreateAppUserAccount").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CreateAppUserAccount {
        var inheritCode: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    inheritCode = inheritCodeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key is present, even as null, the mask is 0xfffffffe and the direct constructor
        // runs. If it is absent, the mask stays -1 and the defaults constructor supplies null, so
        // both paths yield a null inheritCode for null input.
        return if (mask == 0xfffffffe.toInt()) {
            // All parameters are present
            CreateAppUserAccount(
                    inheritCode = inheritCode
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<CreateAppUserAccount> = this.constructorRef ?:
                    CreateAppUserAccount::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                inheritCode, 
                mask, 
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateAppUserAccount?) {
        // A null object throws here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("inherit_code")
        inheritCodeAdapter.toJson(writer, value_.inheritCode)
        writer.endObject()
    }
}
