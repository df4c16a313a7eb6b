/*
 * Converts CreateAppUserCustomer to and from a JSON object with the keys unique_key and
 * pay_session_id, reading and writing both through one nullable String adapter. fromJson records
 * in a bit mask which keys it saw. When both keys were present it calls the plain constructor.
 * Otherwise it calls Kotlin's default-argument constructor with that mask, and caches the
 * reflective lookup in a volatile field. toJson writes both names in a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateAppUserCustomerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateAppUserCustomer>() {
    /**
     * selectName returns the index in this list, so 0 is unique_key and 1 is pay_session_id;
     * reordering the list would swap the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("unique_key", "pay_session_id")

    private val uniqueKeyAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uniqueKey")

    @Volatile
    private var constructorRef: Constructor<CreateAppUserCustomer>? = null

    override fun fromJson(reader: JsonReader): CreateAppUserCustomer {
        var uniqueKey: String? = null
        var paySessionId: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uniqueKey = uniqueKeyAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so {"unique_key": null} gives
                    // mask -2 and passes null instead of leaving the argument to a default.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    paySessionId = uniqueKeyAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from -1 and clearing bits 0 and 1 gives -4, so this branch runs only when both
        // keys were read.
        if (mask0 == -4) {
            return CreateAppUserCustomer(
                uniqueKey = uniqueKey,
                paySessionId = paySessionId,
            )
        }
        // Some properties were absent: use the synthetic constructor so their defaults apply.
        val localConstructor: Constructor<CreateAppUserCustomer> = this.constructorRef
            ?: CreateAppUserCustomer::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask and the null marker fill the (String, String, int, marker) signature looked up
        // above; bits still set tell the constructor which arguments to replace with their
        // defaults.
        return localConstructor.newInstance(uniqueKey, paySessionId, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: CreateAppUserCustomer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unique_key")
        uniqueKeyAdapter.toJson(writer, value.uniqueKey)
        writer.name("pay_session_id")
        uniqueKeyAdapter.toJson(writer, value.paySessionId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateAppUserCustomer)"
}
