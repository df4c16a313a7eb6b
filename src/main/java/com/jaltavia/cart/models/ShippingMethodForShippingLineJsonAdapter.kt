/*
 * Converts ShippingMethodForShippingLine to and from a JSON object with the keys method_id,
 * default_selected, applied_shipping_size and version. Each value goes through its own adapter,
 * taken from the Moshi instance when this adapter is built. fromJson reads the object once and
 * records in a bitmask which keys appeared. If all four appeared it calls the primary constructor;
 * otherwise it calls the Kotlin default-arguments constructor, which is found by reflection and
 * cached in constructorRef. toJson writes all four keys back.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShippingMethodForShippingLineJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShippingMethodForShippingLine>() {

    /**
     * Each name's position here is the index that selectName returns. The branches 0 to 3 in
     * fromJson, and the mask bit each branch clears, depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("method_id", "default_selected",
        "applied_shipping_size", "version")

    private val methodIdAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "methodId")

    private val defaultSelectedAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "defaultSelected")

    private val appliedShippingSizeAdapter:
            JsonAdapter<ShippingMethodForShippingLineAppliedShippingSize?> = moshi.adapter(
        ShippingMethodForShippingLineAppliedShippingSize::class.java, emptySet(),
        "appliedShippingSize")

    private val versionAdapter: JsonAdapter<ShippingMethodVersionForShippingLine?> =
        moshi.adapter(ShippingMethodVersionForShippingLine::class.java, emptySet(),
            "version")

    /**
     * This is looked up on the first read that lacks a key and is reused after that. Two threads
     * racing here may each do the lookup, and either one stores an equivalent Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ShippingMethodForShippingLine>? = null

    override fun fromJson(reader: JsonReader): ShippingMethodForShippingLine {
        reader.beginObject()
        var methodId: String? = null
        var defaultSelected: Boolean? = null
        var appliedShippingSize: ShippingMethodForShippingLineAppliedShippingSize? = null
        var version: ShippingMethodVersionForShippingLine? = null
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            // Keys not in options yield -1 and are skipped together with their values. A repeated
            // key overwrites the earlier value. An explicit JSON null still counts as present, so
            // the property gets null rather than its default.
            when (reader.selectName(options)) {
                0 -> {
                    methodId = methodIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    defaultSelected = defaultSelectedAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    appliedShippingSize = appliedShippingSizeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    version = versionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This equals -1 with bits 0 to 3 cleared, so it holds only when every key was seen, and
        // the plain constructor is then enough.
        if (mask0 == 0xfffffff0.toInt()) {
            return ShippingMethodForShippingLine(
                methodId,
                defaultSelected,
                appliedShippingSize,
                version
            )
        }
        // Missing properties get their defaults through the synthetic default-arguments constructor
        val localConstructor: Constructor<ShippingMethodForShippingLine> = this.constructorRef
            ?: ShippingMethodForShippingLine::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaObjectType,
                ShippingMethodForShippingLineAppliedShippingSize::class.java,
                ShippingMethodVersionForShippingLine::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // mask0 is passed as the bitmask argument and null as the marker; each bit still set tells
        // the constructor to use that parameter's default. For example, JSON holding only
        // method_id leaves mask0 at 0xfffffffe, so defaultSelected, appliedShippingSize and
        // version take their declared defaults.
        return localConstructor.newInstance(
            methodId,
            defaultSelected,
            appliedShippingSize,
            version,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ShippingMethodForShippingLine?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options whether or not a property is null. How a
        // null property comes out depends on its adapter and on the writer.
        writer.beginObject()
        writer.name("method_id")
        methodIdAdapter.toJson(writer, value.methodId)
        writer.name("default_selected")
        defaultSelectedAdapter.toJson(writer, value.defaultSelected)
        writer.name("applied_shipping_size")
        appliedShippingSizeAdapter.toJson(writer, value.appliedShippingSize)
        writer.name("version")
        versionAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    override fun toString(): String {
        return (StringBuilder(51))
            .append("GeneratedJsonAdapter(").append("ShippingMethodForShippingLine").append(')').toString()
    }
}
