/*
 * Parses and writes AvailableShippingLinesResponse as a JSON object with the keys
 * available_shipping_lines and errors. fromJson reads each recognised key through a list adapter
 * from the Moshi instance, marks it in a bit mask, and skips unknown keys along with their values.
 * If both keys appeared, it calls the two-argument constructor. Otherwise it uses the
 * default-argument constructor, looked up by reflection the first time it is needed and cached in
 * constructorRef. The list adapter for available_shipping_lines in turn relies on the adapter
 * Moshi supplies for AvailableShippingLine.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class AvailableShippingLinesResponseJsonAdapter(moshi: Moshi):
    JsonAdapter<AvailableShippingLinesResponse>() {

    /**
     * Index 0 is available_shipping_lines and index 1 is errors; the mask bits below follow the
     * same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("available_shipping_lines", "errors")

    private val nullableListOfAvailableShippingLineAdapter: JsonAdapter<List<AvailableShippingLine>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AvailableShippingLine::class.java
            ),
            emptySet(), "availableShippingLines"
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
    private var constructorRef: Constructor<AvailableShippingLinesResponse>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(${AvailableShippingLinesResponse::class.java.simpleName})"

    override fun fromJson(reader: JsonReader): AvailableShippingLinesResponse {
        reader.beginObject()

        var availableShippingLines: List<AvailableShippingLine>? = null
        var errors: List<WebCartError>? = null
        // For example, input holding only errors clears bit 1, giving -3. That is not -4, so the
        // reflective path runs and availableShippingLines takes its null default.
        var mask0 = -1
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) continue
                    errors = nullableListOfWebCartErrorAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                } else {
                    availableShippingLines = nullableListOfAvailableShippingLineAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Every field was present, so the primary constructor can be used
        if (mask0 == -4) {
            return AvailableShippingLinesResponse(availableShippingLines, errors)
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The parameter list mirrors the two properties, followed by the int mask and the
            // default-constructor marker type; any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            val parameterTypes = arrayOf<Class<*>>(
                List::class.java, List::class.java,
                Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER!!
            )
            localConstructor =
                AvailableShippingLinesResponse::class.java.getDeclaredConstructor(*parameterTypes)
            constructorRef = localConstructor
        }
        var availableShippingLinesArg = availableShippingLines
        var errorsArg = errors
        var result = localConstructor.newInstance(availableShippingLinesArg, errorsArg, mask0, null)
        return result
    }

    override fun toJson(writer: JsonWriter, value: AvailableShippingLinesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            // Keys are written in declaration order, whichever of them were present when the
            // object was read.
            writer.name("available_shipping_lines")
            nullableListOfAvailableShippingLineAdapter.toJson(writer, value.availableShippingLines)
            writer.name("errors")
            nullableListOfWebCartErrorAdapter.toJson(writer, value.errors)
            writer.endObject()
        }
    }
}
