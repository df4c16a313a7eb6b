/*
 * Maps ShippingMethodVersionForShippingLine to and from JSON using the keys name, shippingFee,
 * shipping_fee_calculate_rule and shippingSizeVersions. Each key is handled by a delegate adapter
 * built once from the Moshi instance. fromJson marks every key it reads in a bitmask. When all
 * four were read it uses the primary constructor; otherwise it uses the default-arguments
 * constructor, looked up reflectively once and kept in constructorRef. toJson writes the four keys
 * in options order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShippingMethodVersionForShippingLineJsonAdapter(moshi: Moshi):
    JsonAdapter<ShippingMethodVersionForShippingLine>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "shippingFee",
        "shipping_fee_calculate_rule", "shippingSizeVersions")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "name")

    private val shippingFeeAdapter: JsonAdapter<ShippingMethodVersionForShippingLineShippingFee?> =
        moshi.adapter(ShippingMethodVersionForShippingLineShippingFee::class.java,
            emptySet(), "shippingFee")

    /**
     * The rule is converted by whichever adapter the Moshi instance returns for the enum class.
     */
    private val shippingFeeCalculateRuleAdapter:
            JsonAdapter<ShippingMethodVersionForShippingLine.ShippingFeeCalculateRule?> = moshi.adapter(
        ShippingMethodVersionForShippingLine.ShippingFeeCalculateRule::class.java, emptySet(),
        "shippingFeeCalculateRule")

    /**
     * Types.newParameterizedType builds List<ShippingSizeVersion>, so that Moshi resolves an
     * adapter that knows the element type rather than one for a raw List.
     */
    private val listOfShippingSizeVersionAdapter: JsonAdapter<List<ShippingSizeVersion>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ShippingSizeVersion::class.java),
            emptySet(), "shippingSizeVersions")

    @Volatile
    private var constructorRef: Constructor<ShippingMethodVersionForShippingLine>? = null

    override fun fromJson(reader: JsonReader): ShippingMethodVersionForShippingLine {
        reader.beginObject()
        var name: String? = null
        var shippingFee: ShippingMethodVersionForShippingLineShippingFee? = null
        var shippingFeeCalculateRule: ShippingMethodVersionForShippingLine.ShippingFeeCalculateRule? = null
        var shippingSizeVersions: List<ShippingSizeVersion>? = null
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        // Unknown keys fall to the else branch and are skipped along with their values, so extra
        // fields in the JSON are ignored.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    shippingFee = shippingFeeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    shippingFeeCalculateRule =
                        shippingFeeCalculateRuleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    shippingSizeVersions = listOfShippingSizeVersionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching 0xfffffff0 needs each of the four branches to have run at least once. A JSON
        // null value still counts, leaving that property null instead of defaulted.
        if (mask0 == 0xfffffff0.toInt()) {
            return ShippingMethodVersionForShippingLine(
                name,
                shippingFee,
                shippingFeeCalculateRule,
                shippingSizeVersions
            )
        }
        // Missing properties get their defaults through the synthetic default-arguments constructor
        val localConstructor: Constructor<ShippingMethodVersionForShippingLine> = this.constructorRef
            ?: ShippingMethodVersionForShippingLine::class.java.getDeclaredConstructor(
                String::class.java,
                ShippingMethodVersionForShippingLineShippingFee::class.java,
                ShippingMethodVersionForShippingLine.ShippingFeeCalculateRule::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The lookup above matches the compiled constructor. Its list parameter is the erased List
        // class, the fifth parameter is the int mask, and the sixth is the marker, passed as null.
        // With JSON holding only name and shippingSizeVersions, mask0 is 0xfffffff6, so
        // shippingFee and shippingFeeCalculateRule take their defaults.
        return localConstructor.newInstance(
            name,
            shippingFee,
            shippingFeeCalculateRule,
            shippingSizeVersions,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ShippingMethodVersionForShippingLine?) {
        // A null value throws before anything reaches the writer, so no partial object is started.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in options order whether or not a property is null; the property's adapter
        // and the writer decide how a null appears.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("shippingFee")
        shippingFeeAdapter.toJson(writer, value.shippingFee)
        writer.name("shipping_fee_calculate_rule")
        shippingFeeCalculateRuleAdapter.toJson(writer, value.shippingFeeCalculateRule)
        writer.name("shippingSizeVersions")
        listOfShippingSizeVersionAdapter.toJson(writer, value.shippingSizeVersions)
        writer.endObject()
    }

    override fun toString(): String {
        return (StringBuilder(58))
            .append("GeneratedJsonAdapter(").append("ShippingMethodVersionForShippingLine").append(')')
            .toString()
    }
}
