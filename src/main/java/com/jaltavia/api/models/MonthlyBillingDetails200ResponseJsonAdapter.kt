/*
 * Converts MonthlyBillingDetails200Response to and from JSON, where monthly_billing and
 * monthly_billing_details are required and non-null and status and bnpl_usage are optional.
 * fromJson records in the bit mask mask0 which optional keys it met. When both appeared it calls
 * the primary constructor, otherwise a reflected constructor overload that applies declared
 * defaults, cached in constructorRef. toJson writes all four keys in a fixed order through the
 * same delegate adapters.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class MonthlyBillingDetails200ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MonthlyBillingDetails200Response>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("monthly_billing", "monthly_billing_details", "status", "bnpl_usage")

    private val monthlyBillingAdapter: JsonAdapter<MonthlyBilling> =
        moshi.adapter(MonthlyBilling::class.java, emptySet(), "monthlyBilling")

    private val listOfMonthlyBillingDetailAdapter: JsonAdapter<List<MonthlyBillingDetail>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MonthlyBillingDetail::class.java),
            emptySet(),
            "monthlyBillingDetails",
        )

    /**
     * javaObjectType yields the boxed Integer adapter, which accepts and writes JSON null; a
     * primitive Int::class.java adapter would fail on a null value.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    private val nullableBnplUsageAdapter: JsonAdapter<BnplUsage?> =
        moshi.adapter(BnplUsage::class.java, emptySet(), "bnplUsage")

    @Volatile
    private var constructorRef: Constructor<MonthlyBillingDetails200Response>? = null

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("MonthlyBillingDetails200Response").append(')')
    }

    override fun fromJson(reader: JsonReader): MonthlyBillingDetails200Response {
        var monthlyBilling: MonthlyBilling? = null
        var monthlyBillingDetails: List<MonthlyBillingDetail>? = null
        var status: Int? = null
        var bnplUsage: BnplUsage? = null
        // A set bit i means constructor parameter i should take its declared default. Starting
        // from -1 (all bits set), reading status clears bit 2 and reading bnpl_usage clears bit 3,
        // so both present gives 0xfffffff3; bits 0 and 1 belong to the required properties and
        // stay set.
        var mask0 = -1

        return try {
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        monthlyBilling = monthlyBillingAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("monthlyBilling", "monthly_billing", reader)
                    }

                    1 -> {
                        monthlyBillingDetails = listOfMonthlyBillingDetailAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "monthlyBillingDetails",
                                "monthly_billing_details",
                                reader,
                            )
                    }

                    2 -> {
                        // A JSON null still clears the bit, so status is then passed as an
                        // explicit null instead of taking its default, which is also null.
                        status = nullableIntAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffffffb.toInt()
                    }

                    3 -> {
                        bnplUsage = nullableBnplUsageAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffffff7.toInt()
                    }

                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // Both defaulted properties were read, so the primary constructor can be used directly
            if (mask0 == 0xfffffff3.toInt()) {
                MonthlyBillingDetails200Response(
                    monthlyBilling = monthlyBilling
                        ?: throw Util.missingProperty("monthlyBilling", "monthly_billing", reader),
                    monthlyBillingDetails = monthlyBillingDetails
                        ?: throw Util.missingProperty(
                            "monthlyBillingDetails",
                            "monthly_billing_details",
                            reader,
                        ),
                    status = status,
                    bnplUsage = bnplUsage,
                )
            } else {
                // The looked-up overload takes the four properties followed by an Int mask and a
                // marker parameter; each set bit in the mask makes Kotlin substitute that
                // parameter's declared default.
                val localConstructor = this.constructorRef
                    ?: MonthlyBillingDetails200Response::class.java.getDeclaredConstructor(
                        MonthlyBilling::class.java,
                        List::class.java,
                        Int::class.javaObjectType,
                        BnplUsage::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
                // Example: only status present leaves mask0 at 0xfffffffb, so bit 3 stays set and
                // bnplUsage gets its default while the passed status is used; the trailing null
                // fills the marker slot.
                localConstructor.newInstance(
                    monthlyBilling ?: throw Util.missingProperty("monthlyBilling", "monthly_billing", reader),
                    monthlyBillingDetails
                        ?: throw Util.missingProperty("monthlyBillingDetails", "monthly_billing_details", reader),
                    status,
                    bnplUsage,
                    mask0,
                    null,
                )
            }
        } catch (t: Throwable) {
            @Suppress("UNCHECKED_CAST")
            throw t as Throwable
        }
    }

    override fun toJson(writer: JsonWriter, value_: MonthlyBillingDetails200Response?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Keys go out in the same order as options, and null optional values are passed on to the
        // delegate adapters rather than skipped here.
        writer.beginObject()
        writer.name("monthly_billing")
        monthlyBillingAdapter.toJson(writer, value_.monthlyBilling)
        writer.name("monthly_billing_details")
        listOfMonthlyBillingDetailAdapter.toJson(writer, value_.monthlyBillingDetails)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("bnpl_usage")
        nullableBnplUsageAdapter.toJson(writer, value_.bnplUsage)
        writer.endObject()
    }
}
