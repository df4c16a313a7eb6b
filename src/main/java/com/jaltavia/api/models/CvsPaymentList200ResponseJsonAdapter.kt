/*
 * Reads and writes CvsPaymentList200Response as a JSON object with the keys cvs_list and status.
 * cvs_list is required and must be non-null, while status may be absent or null. A bit mask
 * records whether status appeared so that the matching constructor can be chosen. Unknown keys are
 * skipped, and writing emits both keys in order.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class CvsPaymentList200ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CvsPaymentList200Response>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cvs_list",
        "status"
    )

    private val monthlyCvsPaymentListAdapter: JsonAdapter<MonthlyCvsPaymentList> =
        moshi.adapter(MonthlyCvsPaymentList::class.java, emptySet(), "cvsList")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<CvsPaymentList200Response>? = null

    /**
     * A capacity of 47 matches the output: 21 prefix characters, 25 for the class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("CvsPaymentList200Response").append(')')
        }

    override fun fromJson(reader: JsonReader): CvsPaymentList200Response {
        var cvsList: MonthlyCvsPaymentList? = null
        var status: Int? = null
        // Bit 1 stands for status, the second constructor parameter; it is the only defaulted
        // parameter, so its bit is the only one that changes.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null value throws unexpectedNull here; an absent key is
                    // detected after the loop through missingProperty.
                    cvsList = monthlyCvsPaymentListAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("cvsList", "cvs_list", reader)
                }
                1 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt() // clear bit 1: status was given
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with cvs_list and "status": null clears bit 1 and takes this branch,
        // while one with only cvs_list keeps -1 and goes reflective. Both end with a null status,
        // because null is the declared default.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CvsPaymentList200Response(
                cvsList = cvsList ?: throw Util.missingProperty("cvsList", "cvs_list", reader),
                status = status
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CvsPaymentList200Response> =
                this.constructorRef ?:
                CvsPaymentList200Response::class.java.getDeclaredConstructor(
                    MonthlyCvsPaymentList::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The constructor is stored so that later reads which omit status skip the
                    // reflective lookup.
                    this.constructorRef = it
                }
            // The Int object slot carries status, the primitive Int slot carries mask0 with bit 1
            // still set, and null fills the marker parameter.
            return localConstructor.newInstance(
                cvsList ?: throw Util.missingProperty("cvsList", "cvs_list", reader),
                status,
                mask0,
                null // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CvsPaymentList200Response?) {
        // A null value throws here instead of producing a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cvs_list")
        monthlyCvsPaymentListAdapter.toJson(writer, value_.cvsList)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
