/*
 * Reads and writes GetInstallmentAmounts200Response JSON by hand with Moshi's streaming reader and
 * writer. The list and the status are handed to child adapters taken from the Moshi instance at
 * construction. fromJson keeps a bit mask of which defaulted property actually appeared. If every
 * one did, it calls the plain constructor; otherwise it uses a default-argument constructor found
 * by reflection, caching it for later calls. A missing or null bnpl_installments raises an error,
 * and unknown keys are skipped.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class GetInstallmentAmounts200ResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetInstallmentAmounts200Response>() {
    /**
     * Order matters: selectName returns 0 for bnpl_installments, 1 for status and -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bnpl_installments",
        "status",
    )

    private val listOfBnplInstallmentAdapter: JsonAdapter<List<BnplInstallment>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BnplInstallment::class.java),
            emptySet(), "bnplInstallments")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "status")

    /**
     * The capacity of 54 is the exact length: 21 characters of prefix, 32 for the class name and 1
     * for the parenthesis.
     */
    public override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("GetInstallmentAmounts200Response")
            .append(')') }

    @Volatile
    private var constructorRef: Constructor<GetInstallmentAmounts200Response>? = null


    override fun fromJson(reader: JsonReader): GetInstallmentAmounts200Response {
        var bnplInstallments: List<BnplInstallment>? = null
        var status: Int? = null
        // All bits set means every defaulted parameter takes its default; reading status clears
        // bit 1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here instead of being stored, because the
                    // property is non-nullable.
                    bnplInstallments = listOfBnplInstallmentAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("bnplInstallments", "bnpl_installments", reader)
                }
                1 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFD is -1 with only bit 1 cleared, meaning status was present (even as null), so
        // no default is needed.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            return GetInstallmentAmounts200Response(
                bnplInstallments = bnplInstallments ?:
                        throw Util.missingProperty("bnplInstallments", "bnpl_installments", reader),
                status = status
            )
        } else {
            // Concurrent first calls may each look the constructor up; the volatile field
            // publishes whichever write lands last.
            val localConstructor = this.constructorRef ?:
                    GetInstallmentAmounts200Response::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaObjectType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The mask lets the constructor substitute the default null for status when bit 1 is
            // still set; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                bnplInstallments ?:
                        throw Util.missingProperty("bnplInstallments", "bnpl_installments", reader),
                status,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetInstallmentAmounts200Response?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            name("bnpl_installments")
            listOfBnplInstallmentAdapter.toJson(writer, value_.bnplInstallments)
            name("status")
            nullableIntAdapter.toJson(writer, value_.status)
            endObject()
        }
    }
}
