/*
 * Reads and writes AppliAvailablePaymentMethodsResponse as a JSON object with the keys
 * available_payment_methods and errors, and hands each value to a child adapter taken from Moshi.
 * fromJson records which keys appeared in a bitmask. It then calls either the plain constructor or
 * the Kotlin synthetic defaults constructor, so missing keys take the class defaults. The
 * reflective constructor is looked up once and then cached.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class AppliAvailablePaymentMethodsResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<AppliAvailablePaymentMethodsResponse>() {
    public override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(")
            append("AppliAvailablePaymentMethodsResponse")
            append(')')
        }

    @Volatile
    private var constructorRef: Constructor<AppliAvailablePaymentMethodsResponse>? = null

    /**
     * The key order fixes the indexes that selectName returns, so it must stay in step with the 0
     * and 1 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "available_payment_methods",
            "errors")

    private val availablePaymentMethodAdapter: JsonAdapter<AppliAvailablePaymentMethod> =
            moshi.adapter<AppliAvailablePaymentMethod>(AppliAvailablePaymentMethod::class.java,
            emptySet(), "availablePaymentMethods")

    private val errorsAdapter: JsonAdapter<List<WebCartError>> =
            moshi.adapter<List<WebCartError>>(Types.newParameterizedType(List::class.java,
            WebCartError::class.java), emptySet(), "errors")

    public override fun fromJson(reader: JsonReader): AppliAvailablePaymentMethodsResponse {
        var availablePaymentMethods: AppliAvailablePaymentMethod? = null
        var errors: List<WebCartError>? = null
        // Starts with every bit set. Bit 0 is cleared when available_payment_methods is read and
        // bit 1 when errors is read, even if the value read is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    availablePaymentMethods = availablePaymentMethodAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    errors = errorsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects or arrays included, so
                    // extra keys never fail the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits are cleared, so both keys were present. For example, a
        // body with only errors leaves mask0 at 0xfffffffd, bit 0 stays set, and the reflective
        // branch runs.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            AppliAvailablePaymentMethodsResponse(
                availablePaymentMethods = availablePaymentMethods,
                errors = errors
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AppliAvailablePaymentMethodsResponse> =
                this.constructorRef ?:
                AppliAvailablePaymentMethodsResponse::class.java.getDeclaredConstructor(AppliAvailablePaymentMethod::class.java,
                List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                    this.constructorRef = it
                }
            // Each set bit in the mask makes the synthetic constructor use that parameter's
            // declared default instead of the value passed, and the trailing null fills the
            // DefaultConstructorMarker slot.
            localConstructor.newInstance(
                availablePaymentMethods,
                errors,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: AppliAvailablePaymentMethodsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("available_payment_methods")
        availablePaymentMethodAdapter.toJson(writer, value_.availablePaymentMethods)
        writer.name("errors")
        errorsAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }
}
