/*
 * Converts the envelope carrying one customer entry between JSON and CustomerResponse, handing the
 * nested value to Moshi's Customer adapter. Reading tracks in a mask whether the key was present.
 * With the key present it calls the constructor directly; without it, a cached reflective
 * default-argument constructor applies the null default. Writing always emits the customer key.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("customer")

    private val customerAdapter: JsonAdapter<Customer> = moshi.adapter(Customer::class.java, 
            emptySet(), "customer")

    @Volatile
    private var constructorRef: Constructor<CustomerResponse>? = null

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("CustomerResponse").append(')') }

    override fun fromJson(reader: JsonReader): CustomerResponse {
        var customer: Customer? = null
        reader.beginObject()
        // -1 has all bits set, so clearing bit 0 when the customer key is read leaves ~1, which is
        // 0xFFFFFFFE.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    customer = customerAdapter.fromJson(reader)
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
        // An empty object {} keeps mask0 at -1, so the else branch runs and customer gets its
        // default.
        return if (mask0 == 0x00000001.inv()) {
            CustomerResponse(
                customer = customer
            )
        } else {
            // The default-argument constructor takes Customer, the Int mask and a marker; it is
            // looked up on the first call that needs defaults and reused after that.
            @Suppress("UNCHECKED_CAST") 
            val localConstructor: Constructor<CustomerResponse> = this.constructorRef ?:
                    CustomerResponse::class.java.getDeclaredConstructor(Customer::class.java, 
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                customer,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CustomerResponse?) {
        if (value_ == null) {
            // Throws on null input instead of writing JSON null; wrapping with nullSafe() provides
            // that.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customer")
        customerAdapter.toJson(writer, value_.customer)
        writer.endObject()
    }
}
