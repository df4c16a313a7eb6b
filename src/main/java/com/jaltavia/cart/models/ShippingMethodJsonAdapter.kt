/*
 * Reads and writes ShippingMethod as a JSON object with checkout_id, checkout_line_id, method_id
 * and version. The three string keys share one String adapter, and version has its own. fromJson
 * tracks the keys it has seen in a bitmask and picks either the primary constructor or a cached
 * reflective default-arguments constructor. toJson always emits the four keys in a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class ShippingMethodJsonAdapter(moshi: Moshi): JsonAdapter<ShippingMethod>() {

    /**
     * The index order of these names drives both the when branches and which bit each branch
     * clears in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("checkout_id", "checkout_line_id",
        "method_id", "version")

    /**
     * checkoutId, checkoutLineId and methodId all use this one adapter, since all three are plain
     * strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "checkoutId")

    private val versionAdapter: JsonAdapter<ShippingMethodVersion> = moshi.adapter(
        ShippingMethodVersion::class.java, emptySet(),"version")

    /**
     * This is filled lazily with the six-parameter constructor the first time a read lacks a key.
     * It is volatile so that a constructor stored by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<ShippingMethod>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ShippingMethod {
        reader.beginObject()
        var checkoutId: String? = null
        var checkoutLineId: String? = null
        var methodId: String? = null
        var version: ShippingMethodVersion? = null
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        // Keys may arrive in any order; each branch fills only its own local and clears only its
        // own bit.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    checkoutId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    checkoutLineId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    methodId = stringAdapter.fromJson(reader)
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
        // 0xfffffff0 is -1 with its lowest four bits cleared, one bit per key, so this holds only
        // when all four keys were read.
        if (mask0 == 0xfffffff0.toInt()) {
            return ShippingMethod(
                checkoutId,
                checkoutLineId,
                methodId,
                version
            )
        }
        // Missing properties get their defaults through the synthetic default-arguments constructor
        val localConstructor: Constructor<ShippingMethod> = this.constructorRef
            ?: ShippingMethod::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                ShippingMethodVersion::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Bits still set in mask0 select defaults. If the JSON carried only checkout_id and
        // method_id, bits 0 and 2 are cleared, giving 0xfffffffa, so checkoutLineId and version
        // fall back to their declared defaults.
        return localConstructor.newInstance(
            checkoutId,
            checkoutLineId,
            methodId,
            version,
            mask0,
            null
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ShippingMethod?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkout_id")
        stringAdapter.toJson(writer, value.checkoutId)
        writer.name("checkout_line_id")
        stringAdapter.toJson(writer, value.checkoutLineId)
        writer.name("method_id")
        stringAdapter.toJson(writer, value.methodId)
        writer.name("version")
        versionAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    override fun toString(): String {
        return (StringBuilder(36))
            .append("GeneratedJsonAdapter(").append("ShippingMethod").append(')').toString()
    }
}
