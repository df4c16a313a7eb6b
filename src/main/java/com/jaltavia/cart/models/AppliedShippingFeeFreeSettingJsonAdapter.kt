/*
 * Converts AppliedShippingFeeFreeSetting to and from a JSON object with the single key
 * is_satisfied. fromJson reads that value if present, skipping other keys. If the key appeared, it
 * calls the plain constructor. If it was absent, it calls a reflective constructor with a presence
 * mask, which is looked up on first use and cached. toJson always writes the key.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class AppliedShippingFeeFreeSettingJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppliedShippingFeeFreeSetting>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_satisfied")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isSatisfied")

    /**
     * Volatile so a constructor cached on one thread is visible to others; concurrent first calls
     * may each look it up, with equivalent results.
     */
    @Volatile
    private var constructorRef: Constructor<AppliedShippingFeeFreeSetting>? = null

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("AppliedShippingFeeFreeSetting").append(')')
    }

    override fun fromJson(reader: JsonReader): AppliedShippingFeeFreeSetting {
        var isSatisfied: Boolean? = null
        // A cleared bit marks the property as present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    isSatisfied = this.nullableBooleanAdapter.fromJson(reader)
                    // Setting the whole mask is the same as clearing bit 1 from -1 here; a
                    // repeated key leaves the last value in isSatisfied.
                    mask0 = 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With input {} the mask stays -1, so the defaults path runs and isSatisfied keeps its
        // default of null.
        return if (mask0 == 0xfffffffe.toInt()) {
            AppliedShippingFeeFreeSetting(isSatisfied)
        } else {
            // A missing property falls back to its default through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            var tmpConstructorRef = this.constructorRef
            if (tmpConstructorRef == null) {
                tmpConstructorRef =
                        AppliedShippingFeeFreeSetting::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            }
            // Passing mask0 with bit 1 set selects the default for isSatisfied; the trailing null
            // fills the marker parameter.
            tmpConstructorRef.newInstance(isSatisfied, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppliedShippingFeeFreeSetting?) {
        // A null value cannot be written here; wrapping with nullSafe handles null before this
        // method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_satisfied")
        this.nullableBooleanAdapter.toJson(writer, value_.isSatisfied)
        writer.endObject()
    }
}
