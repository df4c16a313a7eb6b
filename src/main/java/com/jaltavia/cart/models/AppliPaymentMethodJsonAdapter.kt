/*
 * Converts AppliPaymentMethod to and from a JSON object with the keys type, details, maintenance
 * and maintenance_announce, delegating each value to an adapter resolved once from Moshi. fromJson
 * collects the values into locals and records in a bit mask which keys appeared. It calls the
 * plain constructor only when all four keys appeared; otherwise it calls a reflective constructor
 * that takes the mask so absent properties keep their declared defaults. That reflective
 * constructor is looked up on first need and cached in a volatile field shared by later calls.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class AppliPaymentMethodJsonAdapter(moshi: Moshi) : JsonAdapter<AppliPaymentMethod>() {
    /**
     * The position of each name here is the index selectName returns, so the order must match the
     * when branches in fromJson: 0 type, 1 details, 2 maintenance, 3 maintenance_announce.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "details",
            "maintenance", "maintenance_announce")

    private val typeAdapter: JsonAdapter<AppliPaymentMethod.PaymentMethodType> =
            moshi.adapter(AppliPaymentMethod.PaymentMethodType::class.java, emptySet(), "type")

    private val detailsAdapter: JsonAdapter<AppliPaymentMethodDetails> =
            moshi.adapter(AppliPaymentMethodDetails::class.java, emptySet(), "details")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "maintenance")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "maintenanceAnnounce")

    /**
     * Volatile so a constructor cached by one thread is seen by others; two threads racing here at
     * worst both look it up and store equivalent results.
     */
    @Volatile
    private var constructorRef: Constructor<AppliPaymentMethod>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AppliPaymentMethod").append(')')
    }

    override fun fromJson(reader: JsonReader): AppliPaymentMethod {
        var type: AppliPaymentMethod.PaymentMethodType? = null
        var details: AppliPaymentMethodDetails? = null
        var maintenance: Boolean? = null
        var maintenanceAnnounce: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(this.options)) {
                0 -> {
                    type = this.typeAdapter.fromJson(reader)
                    // Bits 1, 2, 4 and 8 stand for type, details, maintenance and
                    // maintenanceAnnounce, so a repeated key clears the same bit again and its
                    // last value wins.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    details = this.detailsAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    maintenance = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    maintenanceAnnounce = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This value means all four low bits were cleared, so every key appeared; for example,
        // input with only type and details leaves 0xfffffffc, so the defaults path runs.
        if (mask0 == 0xfffffff0.toInt()) {
            return AppliPaymentMethod(type, details, maintenance, maintenanceAnnounce)
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            var tmpConstructorRef = this.constructorRef
            if (tmpConstructorRef == null) {
                tmpConstructorRef =
                        AppliPaymentMethod::class.java.getDeclaredConstructor(
                                AppliPaymentMethod.PaymentMethodType::class.java,
                                AppliPaymentMethodDetails::class.java,
                                Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                                               Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            }
            // The mask is passed as the Int argument, with its still-set bits marking the
            // properties to default, and the trailing null fills the marker parameter.
            return tmpConstructorRef.newInstance(type, details, maintenance, maintenanceAnnounce, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppliPaymentMethod?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order whatever order they were read in.
        writer.beginObject()
        writer.name("type")
        this.typeAdapter.toJson(writer, value_.type)
        writer.name("details")
        this.detailsAdapter.toJson(writer, value_.details)
        writer.name("maintenance")
        this.nullableBooleanAdapter.toJson(writer, value_.maintenance)
        writer.name("maintenance_announce")
        this.nullableStringAdapter.toJson(writer, value_.maintenanceAnnounce)
        writer.endObject()
    }
}
