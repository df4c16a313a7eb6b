/*
 * Converts AvailableShippingLine to and from a JSON object with the keys checkout_line_ids,
 * shipping_methods and applied_shipping_fee_free_setting, handing each value to a field adapter
 * built from the Moshi instance. fromJson tracks in a bit mask which of the three keys appeared.
 * When all three did, it calls the ordinary constructor. Otherwise it calls the Kotlin
 * default-argument constructor, found by reflection once and kept in constructorRef, so absent
 * fields take their declared null defaults. toJson always emits all three keys in the same order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class AvailableShippingLineJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableShippingLine>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("checkout_line_ids", "shipping_methods", "applied_shipping_fee_free_setting")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(), "checkoutLineIds"
        )

    private val nullableListOfShippingMethodForShippingLineAdapter: JsonAdapter<List<ShippingMethodForShippingLine>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ShippingMethodForShippingLine::class.java
            ),
            emptySet(), "shippingMethods"
        )

    private val nullableAppliedShippingFeeFreeSettingAdapter: JsonAdapter<AppliedShippingFeeFreeSetting?> =
        moshi.adapter(
            AppliedShippingFeeFreeSetting::class.java,
            emptySet(),
            "appliedShippingFeeFreeSetting"
        )

    /**
     * Shared between calls and threads. If two threads look it up at once, each stores an
     * equivalent constructor, so the race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AvailableShippingLine>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${AvailableShippingLine::class.java.simpleName})"

    override fun fromJson(reader: JsonReader): AvailableShippingLine {
        reader.beginObject()

        var checkoutLineIds: List<String>? = null
        var shippingMethods: List<ShippingMethodForShippingLine>? = null
        var appliedShippingFeeFreeSetting: AppliedShippingFeeFreeSetting? = null
        // Bits 0, 1 and 2 stand for the three keys in the order of options; a set bit means that
        // key has not been read yet.
        var mask0 = -1

        while (reader.hasNext()) {
            // A key repeated in the input is read again and its later value wins, while its mask
            // bit simply stays cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    checkoutLineIds = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    shippingMethods = nullableListOfShippingMethodForShippingLineAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    appliedShippingFeeFreeSetting = nullableAppliedShippingFeeFreeSettingAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }

        reader.endObject()

        // Every field was present, so the primary constructor can be used
        return if (mask0 == -8) {
            // Clearing all three bits leaves -1 and not 1, 2 and 4 = -8. Every default of
            // AvailableShippingLine is null, so the two paths differ only in which constructor
            // runs, not in the values it receives.
            AvailableShippingLine(checkoutLineIds, shippingMethods, appliedShippingFeeFreeSetting)
        } else {
            (constructorRef ?: AvailableShippingLine::class.java.getDeclaredConstructor(
                java.util.List::class.java,
                java.util.List::class.java,
                AppliedShippingFeeFreeSetting::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Caches the constructor it looked up. The trailing arguments are the mask, whose
                // set bits select defaults, and null for the marker parameter.
                constructorRef = it
            }).newInstance(checkoutLineIds, shippingMethods, appliedShippingFeeFreeSetting, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AvailableShippingLine?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()

            writer.name("checkout_line_ids")
            nullableListOfStringAdapter.toJson(writer, value.checkoutLineIds)

            writer.name("shipping_methods")
            nullableListOfShippingMethodForShippingLineAdapter.toJson(writer, value.shippingMethods)

            writer.name("applied_shipping_fee_free_setting")
            nullableAppliedShippingFeeFreeSettingAdapter.toJson(writer, value.appliedShippingFeeFreeSetting)

            writer.endObject()
        }
    }
}
