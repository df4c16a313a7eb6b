/*
 * Converts TakeoutReservationTimesResponse to and from a JSON object with the keys
 * takeout_reservation_times and errors, handing each list to a Moshi list adapter built once in
 * the constructor. fromJson records which keys it saw in a bitmask, then calls the primary
 * constructor or a reflected default-argument constructor cached in constructorRef. toJson writes
 * both keys in a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TakeoutReservationTimesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TakeoutReservationTimesResponse>() {
    /**
     * The order here sets what selectName returns: 0 for takeout_reservation_times and 1 for
     * errors.
     */
    private val options = JsonReader.Options.of("takeout_reservation_times", "errors")

    private val nullableListOfTakeoutReservationTimeAdapter =
        moshi.adapter<List<TakeoutReservationTime>?>(Types.newParameterizedType(List::class.java, TakeoutReservationTime::class.java), emptySet(), "takeoutReservationTimes")

    private val nullableListOfWebCartErrorAdapter = moshi.adapter<List<WebCartError>?>(
        Types.newParameterizedType(List::class.java, WebCartError::class.java),
        emptySet(),
        "errors"
    )

    /**
     * Filled on first fallback use; volatile so other threads see the cached value, and a race
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TakeoutReservationTimesResponse>? = null

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("TakeoutReservationTimesResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TakeoutReservationTimesResponse {
        var takeoutReservationTimes: List<TakeoutReservationTime>? = null
        var errors: List<WebCartError>? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice in the JSON, it is read again and the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    takeoutReservationTimes = nullableListOfTakeoutReservationTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    errors = nullableListOfWebCartErrorAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Names not in options give -1, and skipping both the name and the value
                    // ignores unknown fields.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc means bits 0 and 1 were both cleared, so both keys were seen; with only
        // errors present the mask is 0xfffffffe and the else branch runs.
        return if (mask0 == 0xfffffffc.toInt()) {
            TakeoutReservationTimesResponse(takeoutReservationTimes, errors)
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor.
            val constructorRef = constructorRef ?: TakeoutReservationTimesResponse::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Set mask bits mark parameters to replace with their defaults, and the trailing null
            // fills the marker slot; every default is null, so the fields match the primary path.
            constructorRef.newInstance(
                takeoutReservationTimes,
                errors,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TakeoutReservationTimesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written even when null; whether a null appears depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("takeout_reservation_times")
        nullableListOfTakeoutReservationTimeAdapter.toJson(writer, value_.takeoutReservationTimes)
        writer.name("errors")
        nullableListOfWebCartErrorAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }
}
