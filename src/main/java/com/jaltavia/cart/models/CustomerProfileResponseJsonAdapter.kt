/*
 * Reads and writes the envelope object that holds a single customer_profile entry, passing the
 * nested object to the CustomerProfile adapter that Moshi supplies. fromJson records in a bit mask
 * whether the key was seen. If it was, the data class constructor is called directly; otherwise a
 * default-argument constructor, found by reflection, fills in the declared default. That
 * constructor is looked up once and kept in a volatile field shared by all later calls.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomerProfileResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<CustomerProfileResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("customer_profile")

    private val customerProfileAdapter: JsonAdapter<CustomerProfile> =
            moshi.adapter(CustomerProfile::class.java, emptySet(), "customerProfile")

    /**
     * Volatile, so a constructor found on one thread is seen by the others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CustomerProfileResponse>? = null

    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("CustomerProfileResponse").append(')') }

    override fun fromJson(reader: JsonReader): CustomerProfileResponse {
        var customerProfile: CustomerProfile? = null
        reader.beginObject()
        // Starts with every bit set; bit 0 stands for customerProfile and is cleared once the key
        // is read, whatever value the adapter returns.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    customerProfile = customerProfileAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal to ~1 only when bit 0 was cleared, meaning the key was present and no default is
        // needed.
        return if (mask0 == 0x00000001.inv()) {
            CustomerProfileResponse(
                customerProfile = customerProfile
            )
        } else {
            @Suppress("UNCHECKED_CAST") 
            val localConstructor: Constructor<CustomerProfileResponse> = this.constructorRef ?:
                    CustomerProfileResponse::class.java.getDeclaredConstructor(CustomerProfile::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The bits still set in the mask tell the Kotlin default-argument constructor which
            // parameters take their defaults, and the trailing null fills the marker slot.
            localConstructor.newInstance(
                customerProfile,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CustomerProfileResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customer_profile")
        customerProfileAdapter.toJson(writer, value_.customerProfile)
        writer.endObject()
    }
}
