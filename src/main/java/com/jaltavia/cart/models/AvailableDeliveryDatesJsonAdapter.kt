/*
 * Converts a JSON object to and from AvailableDeliveryDates with Moshi. fromJson walks the
 * object's keys once, hands each known key to a shared list or boolean delegate, and clears one
 * bit of a mask for each key it sees. Once the object closes, the mask decides between the plain
 * constructor and a cached reflective one that fills the absent parameters with their defaults.
 * toJson writes the four keys in a fixed order through the same delegates.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class AvailableDeliveryDatesJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableDeliveryDates>() {
    /**
     * Key order here sets the index that selectName returns: 0 is delivery_dates, 1 is
     * delivery_timezones, 2 is is_available_delivery_date and 3 is
     * is_available_delivery_time_zone. The when branches below rely on these indexes.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("delivery_dates",
                    "delivery_timezones",
                    "is_available_delivery_date",
                    "is_available_delivery_time_zone")

    /**
     * Both list properties share this delegate. The last argument only names the property in
     * Moshi's error messages.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "deliveryDates")

    /**
     * The boxed Boolean type lets a JSON null come back as null instead of being read as a
     * primitive.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAvailableDeliveryDate")

    /**
     * The reflective constructor is looked up lazily and cached here. Volatile makes the cached
     * value visible to other threads. Two threads on first use may both look it up, and each
     * stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AvailableDeliveryDates>? = null

    override fun fromJson(reader: JsonReader): AvailableDeliveryDates {
        var deliveryDates: List<String>? = null
        var deliveryTimezones: List<String>? = null
        var isAvailableDeliveryDate: Boolean? = null
        var isAvailableDeliveryTimeZone: Boolean? = null
        // All bits start set, and each key seen clears its own bit (1, 2, 4 or 8). A key whose
        // value is JSON null still clears its bit, so that property becomes null rather than
        // taking its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deliveryDates = listOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    deliveryTimezones = listOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    isAvailableDeliveryDate = booleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    isAvailableDeliveryTimeZone = booleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // The four low bits are all clear only when every key was present. For example, if only
        // delivery_dates and is_available_delivery_date are seen, the mask is -1 & ~1 & ~4 =
        // 0xfffffffa, so the reflective path runs with bits 2 and 8 still marking the two missing
        // properties.
        if (mask == 0xfffffff0.toInt()) {
            return AvailableDeliveryDates(
                    deliveryDates,
                    deliveryTimezones,
                    isAvailableDeliveryDate,
                    isAvailableDeliveryTimeZone
            )
        } else {
            val localConstructor: Constructor<AvailableDeliveryDates>? = constructorRef
            val constructor: Constructor<AvailableDeliveryDates>
            if (localConstructor == null) {
                // Looks up Kotlin's default-arguments constructor, which takes the four values, an
                // int mask of the parameters to default, and a marker parameter.
                constructor = AvailableDeliveryDates::class.java.getDeclaredConstructor(
                        List::class.java, List::class.java, Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            } else {
                constructor = localConstructor
            }
            // The trailing null fills the marker parameter.
            return constructor.newInstance(deliveryDates, deliveryTimezones,
                    isAvailableDeliveryDate, isAvailableDeliveryTimeZone, mask, null)
        }
    }

    /**
     * All four keys are always written, including ones whose value is null. Whether a null is
     * actually emitted follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: AvailableDeliveryDates?) {
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("delivery_dates")
        listOfStringAdapter.toJson(writer, value.deliveryDates)
        writer.name("delivery_timezones")
        listOfStringAdapter.toJson(writer, value.deliveryTimezones)
        writer.name("is_available_delivery_date")
        booleanAdapter.toJson(writer, value.isAvailableDeliveryDate)
        writer.name("is_available_delivery_time_zone")
        booleanAdapter.toJson(writer, value.isAvailableDeliveryTimeZone)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 44 is the exact length: 21 characters for the prefix, 22 for the class
        // name and 1 for the parenthesis.
        return StringBuilder(44).append("GeneratedJsonAdapter(").append("AvailableDeliveryDates")
                .append(')').toString()
    }
}
