/*
 * Reads and writes AvailableDeliveryDatesResponse with Moshi, passing the nested object to the
 * AvailableDeliveryDates adapter and the error list to a List<WebCartError> adapter.
 * available_delivery_dates is required and must not be null: a JSON null fails at once, and a
 * missing key fails after the object closes. Only errors is tracked in the mask. When it is
 * absent, construction goes through the reflective constructor so that its declared default
 * applies.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class AvailableDeliveryDatesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableDeliveryDatesResponse>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("available_delivery_dates", "errors")

    private val availableDeliveryDatesAdapter: JsonAdapter<AvailableDeliveryDates> =
            moshi.adapter(AvailableDeliveryDates::class.java, emptySet(), "availableDeliveryDates")

    private val listOfWebCartErrorAdapter: JsonAdapter<List<WebCartError>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, WebCartError::class.java),
                    emptySet(), "errors")

    @Volatile
    private var constructorRef: Constructor<AvailableDeliveryDatesResponse>? = null

    override fun fromJson(reader: JsonReader): AvailableDeliveryDatesResponse {
        var availableDeliveryDates: AvailableDeliveryDates? = null
        var errors: List<WebCartError>? = null
        // Only bit 2 (value 2) is used, and it stands for errors.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails here at once, without waiting for the end-of-object check.
                    // This key never touches the mask because the property declares no default.
                    availableDeliveryDates = availableDeliveryDatesAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("availableDeliveryDates", "available_delivery_dates", reader)
                }
                1 -> {
                    errors = listOfWebCartErrorAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd means errors was present, so the plain constructor receives both values. The
        // only other value possible here is -1, meaning errors was absent.
        if (mask == 0xfffffffd.toInt()) {
            if (availableDeliveryDates == null) {
                throw Util.missingProperty("availableDeliveryDates", "available_delivery_dates", reader)
            }
            return AvailableDeliveryDatesResponse(availableDeliveryDates, errors)
        } else {
            val localConstructor: Constructor<AvailableDeliveryDatesResponse>? = constructorRef
            val constructor: Constructor<AvailableDeliveryDatesResponse>
            if (localConstructor == null) {
                constructor = AvailableDeliveryDatesResponse::class.java.getDeclaredConstructor(
                        AvailableDeliveryDates::class.java, List::class.java, Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            } else {
                constructor = localConstructor
            }
            // On this path the required-property check runs after the constructor lookup, but
            // still before any instance is built.
            if (availableDeliveryDates == null) {
                throw Util.missingProperty("availableDeliveryDates", "available_delivery_dates", reader)
            }
            // With a mask of -1, bit 2 is set, so errors takes its declared default of null. Bit 1
            // has no effect because availableDeliveryDates has no default.
            return constructor.newInstance(availableDeliveryDates, errors, mask, null)
        }
    }

    /**
     * errors is written even when it is null, and the writer's serializeNulls setting decides
     * whether it appears in the output.
     */
    override fun toJson(writer: JsonWriter, value: AvailableDeliveryDatesResponse?) {
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("available_delivery_dates")
        availableDeliveryDatesAdapter.toJson(writer, value.availableDeliveryDates)
        writer.name("errors")
        listOfWebCartErrorAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String {
        // 52 is 21 + 30 + 1 characters.
        return StringBuilder(52).append("GeneratedJsonAdapter(")
                .append("AvailableDeliveryDatesResponse").append(')').toString()
    }
}
