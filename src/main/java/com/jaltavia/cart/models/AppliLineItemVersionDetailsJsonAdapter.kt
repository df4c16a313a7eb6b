/*
 * Reads and writes AppliLineItemVersionDetails as a JSON object with three optional snake_case
 * keys, each handled by a child adapter from the given Moshi instance. fromJson records the keys
 * it saw in an int mask. When all three appear, it calls the plain constructor; otherwise it calls
 * Kotlin's defaults constructor, which is cached in constructorRef, so that absent keys take their
 * defaults. toJson always emits the three keys in options order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppliLineItemVersionDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppliLineItemVersionDetails>() {
    /**
     * Key order sets the indices 0 to 2 that the when branches in fromJson match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pre_order_detail",
        "sale_detail",
        "sales_period_detail"
    )

    private val preOrderDetailAdapter: JsonAdapter<PreOrderDetail?> = moshi.adapter(
        PreOrderDetail::class.java,
        emptySet(),
        "preOrderDetail"
    )

    private val saleDetailAdapter: JsonAdapter<SaleDetail?> = moshi.adapter(
        SaleDetail::class.java,
        emptySet(),
        "saleDetail"
    )

    private val salesPeriodDetailAdapter: JsonAdapter<SalesPeriodDetail?> = moshi.adapter(
        SalesPeriodDetail::class.java,
        emptySet(),
        "salesPeriodDetail"
    )

    @Volatile
    private var constructorRef: Constructor<AppliLineItemVersionDetails>? = null

    override fun fromJson(reader: JsonReader): AppliLineItemVersionDetails {
        reader.beginObject()
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var constructorMask = -1

        // A key that is present with JSON null leaves its holder null but still clears its mask
        // bit.
        var preOrderDetail: PreOrderDetail? = null
        var saleDetail: SaleDetail? = null
        var salesPeriodDetail: SalesPeriodDetail? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    preOrderDetail = preOrderDetailAdapter.fromJson(reader)
                    // -2 is the inverse of 1 and clears bit 0; -3 and -5 below clear bits 1 and 2.
                    constructorMask = constructorMask and -2
                }

                1 -> {
                    saleDetail = saleDetailAdapter.fromJson(reader)
                    constructorMask = constructorMask and -3
                }

                2 -> {
                    salesPeriodDetail = salesPeriodDetailAdapter.fromJson(reader)
                    constructorMask = constructorMask and -5
                }
            }
        }

        reader.endObject()

        // -8 has every bit set except 0, 1 and 2. If only sale_detail arrives, the mask is -3, and
        // the defaults constructor sees bits 0 and 2 set and supplies the other two values itself.
        return if (constructorMask == -8) {
            AppliLineItemVersionDetails(
                preOrderDetail = preOrderDetail,
                saleDetail = saleDetail,
                salesPeriodDetail = salesPeriodDetail,
            )
        } else {
            // Some defaulted values are missing, so the synthetic defaults constructor fills them in.
            val localConstructor: Constructor<AppliLineItemVersionDetails> =
                this.constructorRef ?: AppliLineItemVersionDetails::class.java.getDeclaredConstructor(
                    PreOrderDetail::class.java,
                    SaleDetail::class.java,
                    SalesPeriodDetail::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            localConstructor.newInstance(
                preOrderDetail,
                saleDetail,
                salesPeriodDetail,
                constructorMask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AppliLineItemVersionDetails?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("pre_order_detail")
        preOrderDetailAdapter.toJson(
            writer,
            value_.preOrderDetail
        )

        writer.name("sale_detail")
        saleDetailAdapter.toJson(
            writer,
            value_.saleDetail
        )

        writer.name("sales_period_detail")
        salesPeriodDetailAdapter.toJson(
            writer,
            value_.salesPeriodDetail
        )

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 49 matches the output: 21 for the prefix, 27 for the class name and 1 for the
        // parenthesis.
        return buildString(49) {
            append("GeneratedJsonAdapter(")
            append("AppliLineItemVersionDetails")
            append(')')
        }
    }
}
