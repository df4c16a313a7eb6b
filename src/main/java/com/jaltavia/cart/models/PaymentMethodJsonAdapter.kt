/*
 * Converts PaymentMethod to and from a JSON object with the keys type, details, maintenance and
 * maintenance_announce. fromJson reads each known key through its own adapter, passes the nested
 * details object to whatever adapter Moshi supplies for PaymentMethodDetails, and tracks the keys
 * it sees in a four-bit mask. toJson writes the same keys back in that order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class PaymentMethodJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethod>() {
    /**
     * Positions 0 to 3 correspond to mask bits 1, 2, 4 and 8 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "details", "maintenance", "maintenance_announce")

    /**
     * Turns the type string into PaymentMethodType using the enum adapter Moshi supplies.
     */
    private val nullableTypeAdapter: JsonAdapter<PaymentMethod.PaymentMethodType?> = moshi.adapter(
        PaymentMethod.PaymentMethodType::class.java,
        emptySet(),
        "type"
    )

    /**
     * The whole details object is read and written as one value by this delegate.
     */
    private val nullableDetailsAdapter: JsonAdapter<PaymentMethodDetails?> =
        moshi.adapter(PaymentMethodDetails::class.java, emptySet(), "details")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "maintenance")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "maintenanceAnnounce")

    /**
     * Reflective defaults constructor, looked up on the first partial object and reused
     * afterwards.
     */
    @Volatile
    private var constructorCache: Constructor<PaymentMethod>? = null

    override fun fromJson(reader: JsonReader): PaymentMethod {
        reader.beginObject()
        // All bits set at first; each known key clears its bit, so set bits mark missing keys.
        var mask = -1
        var type: PaymentMethod.PaymentMethodType? = null
        var details: PaymentMethodDetails? = null
        var maintenance: Boolean? = null
        var maintenanceAnnounce: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = nullableTypeAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    details = nullableDetailsAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    maintenance = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    maintenanceAnnounce = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 has only the low four bits cleared, so all four keys were present.
        if (mask == -16) {
            return PaymentMethod(
                type = type,
                details = details,
                maintenance = maintenance,
                maintenanceAnnounce = maintenanceAnnounce
            )
        } else {
            // Example: JSON carrying only type gives mask -2; bits 2, 4 and 8 stay set, so
            // details, maintenance and maintenance_announce take their declared defaults.
            val localConstructor: Constructor<PaymentMethod> = this.constructorCache
                ?: PaymentMethod::class.java.getDeclaredConstructor(
                    PaymentMethod.PaymentMethodType::class.java,
                    PaymentMethodDetails::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            // Arguments follow the parameter order above; the final null is the marker.
            return localConstructor.newInstance(type, details, maintenance, maintenanceAnnounce, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethod?) {
        // Null roots throw; wrap with nullSafe() to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Keys are always written; null values follow the writer's serializeNulls setting.
            writer.beginObject()
            writer.name("type")
            this.nullableTypeAdapter.toJson(writer, value.type)
            writer.name("details")
            this.nullableDetailsAdapter.toJson(writer, value.details)
            writer.name("maintenance")
            this.nullableBooleanAdapter.toJson(writer, value.maintenance)
            writer.name("maintenance_announce")
            this.nullableStringAdapter.toJson(writer, value.maintenanceAnnounce)
            writer.endObject()
        }
    }

    /**
     * Returns a fixed label naming the model type.
     */
    override fun toString(): String {
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("PaymentMethod")
            .append(')').toString()
    }
}
