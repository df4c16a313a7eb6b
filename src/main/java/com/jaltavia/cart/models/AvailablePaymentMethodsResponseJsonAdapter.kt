/*
 * Reads and writes AvailablePaymentMethodsResponse as a JSON object with the keys
 * available_payment_methods and errors, passing each value to an adapter taken from the Moshi
 * instance at construction. fromJson records in a bit mask which keys it saw. If both were seen it
 * calls the two-argument constructor. Otherwise it calls a reflective constructor that takes the
 * mask, so defaults fill the gaps. That constructor is looked up once and kept in constructorRef.
 * toJson writes both keys in a fixed order and rejects a null value.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class AvailablePaymentMethodsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AvailablePaymentMethodsResponse>() {
    /**
     * The order of the keys here fixes the indices that selectName returns: 0 for
     * available_payment_methods, 1 for errors, and -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("available_payment_methods", "errors")

    private val availablePaymentMethodAdapter: JsonAdapter<AvailablePaymentMethod?> =
        moshi.adapter(
            AvailablePaymentMethod::class.java,
            emptySet(),
            "availablePaymentMethods"
        )

    private val nullableListOfWebCartErrorAdapter: JsonAdapter<List<WebCartError>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WebCartError::class.java
            ),
            emptySet(), "errors"
        )

    @Volatile
    private var constructorRef: Constructor<AvailablePaymentMethodsResponse>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(${AvailablePaymentMethodsResponse::class.java.simpleName})"

    override fun fromJson(reader: JsonReader): AvailablePaymentMethodsResponse {
        reader.beginObject()
        var availablePaymentMethods: AvailablePaymentMethod? = null
        var errors: List<WebCartError>? = null
        // Every bit starts set. Bit 0 is cleared when available_payment_methods is read and bit 1
        // when errors is read, so a key holding JSON null still counts as present.
        var mask0 = -1
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) continue
                    errors = nullableListOfWebCartErrorAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                } else {
                    availablePaymentMethods = availablePaymentMethodAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            } else {
                // An unknown key is consumed together with its whole value, so the loop stays
                // aligned on the next name.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Every field was present, so the primary constructor can be used
        if (mask0 == -4) {
            return AvailablePaymentMethodsResponse(availablePaymentMethods, errors)
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            val parameterTypes = arrayOf<Class<*>>(
                AvailablePaymentMethod::class.java,
                List::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER!!
            )
            localConstructor = AvailablePaymentMethodsResponse::class.java.getDeclaredConstructor(*parameterTypes)
            constructorRef = localConstructor
        }
        var availablePaymentMethodsArg = availablePaymentMethods
        var errorsArg = errors
        val result = localConstructor.newInstance(availablePaymentMethodsArg, errorsArg, mask0, null)
        return result
    }

    override fun toJson(writer: JsonWriter, value: AvailablePaymentMethodsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("available_payment_methods")
            availablePaymentMethodAdapter.toJson(writer, value.availablePaymentMethods)
            writer.name("errors")
            nullableListOfWebCartErrorAdapter.toJson(writer, value.errors)
            writer.endObject()
        }
    }
}
