/*
 * Converts AvailablePaymentMethod to and from JSON with Moshi. The list is read through a
 * PaymentMethod list delegate, and the default type through Moshi's enum adapter, which matches
 * the @Json names on PaymentMethodType. fromJson records which of the two keys it saw in a mask.
 * If either key is missing, it builds the object through a cached reflective constructor so that
 * the missing property takes its declared default of null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class AvailablePaymentMethodJsonAdapter(moshi: Moshi) : JsonAdapter<AvailablePaymentMethod>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("payment_methods",
                    "default_payment_method_type")

    private val listOfPaymentMethodAdapter: JsonAdapter<List<PaymentMethod>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethod::class.java),
                    emptySet(), "paymentMethods")

    private val paymentMethodTypeAdapter: JsonAdapter<AvailablePaymentMethod.PaymentMethodType> =
            moshi.adapter(AvailablePaymentMethod.PaymentMethodType::class.java, emptySet(),
                    "defaultPaymentMethodType")

    /**
     * The constructor is cached after the first lookup. If threads race, each stores an equivalent
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AvailablePaymentMethod>? = null

    override fun fromJson(reader: JsonReader): AvailablePaymentMethod {
        var paymentMethods: List<PaymentMethod>? = null
        var defaultPaymentMethodType: AvailablePaymentMethod.PaymentMethodType? = null
        // Bit 1 marks payment_methods and bit 2 marks default_payment_method_type. All bits start
        // set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    paymentMethods = listOfPaymentMethodAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // A string outside the enum's @Json names makes Moshi's enum adapter throw
                    // instead of returning null.
                    defaultPaymentMethodType = paymentMethodTypeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both keys were seen. For example, an object with only payment_methods
        // leaves -1 & ~1 = 0xfffffffe, so the reflective path runs and defaultPaymentMethodType
        // gets null from its default.
        if (mask == 0xfffffffc.toInt()) {
            return AvailablePaymentMethod(paymentMethods, defaultPaymentMethodType)
        } else {
            val localConstructor: Constructor<AvailablePaymentMethod>? = constructorRef
            val constructor: Constructor<AvailablePaymentMethod>
            if (localConstructor == null) {
                // The parameter types must match AvailablePaymentMethod's parameters in order,
                // followed by the int mask and the marker. A mismatch fails at lookup with
                // NoSuchMethodException.
                constructor = AvailablePaymentMethod::class.java.getDeclaredConstructor(
                        List::class.java, AvailablePaymentMethod.PaymentMethodType::class.java,
                        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            } else {
                constructor = localConstructor
            }
            return constructor.newInstance(paymentMethods, defaultPaymentMethodType, mask, null)
        }
    }

    /**
     * Null properties are still passed to the delegates and written under their keys, subject to
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: AvailablePaymentMethod?) {
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_methods")
        listOfPaymentMethodAdapter.toJson(writer, value.paymentMethods)
        writer.name("default_payment_method_type")
        paymentMethodTypeAdapter.toJson(writer, value.defaultPaymentMethodType)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 is 21 + 22 + 1 characters.
        return StringBuilder(44).append("GeneratedJsonAdapter(").append("AvailablePaymentMethod")
                .append(')').toString()
    }
}
