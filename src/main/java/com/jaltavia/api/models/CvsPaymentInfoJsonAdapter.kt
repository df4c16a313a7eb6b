/*
 * Converts CvsPaymentInfo to and from a JSON object with the keys "fees", "cvs_payment_start_date"
 * and "cvs_payment_deadline". Reading requires "fees" and rejects it when it is null or missing,
 * while the two optional strings are tracked in a bit mask. When both strings appear the primary
 * constructor is used; otherwise a cached reflective default-argument constructor receives the
 * mask. Writing names all three keys in declaration order, and one nullable string adapter serves
 * both date fields.
 */
package com.jaltavia.api.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CvsPaymentInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CvsPaymentInfo>() {
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CvsPaymentInfo").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of(
        "fees",
        "cvs_payment_start_date",
        "cvs_payment_deadline")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::
        class.java,
        setOf<Annotation>(),
        "fees",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::
        class.java,
        setOf<Annotation>(),
        "cvsPaymentStartDate",
    )

    @Volatile
    private var constructorRef: Constructor<CvsPaymentInfo>? = null

    public override fun fromJson(reader: JsonReader): CvsPaymentInfo {
        // Bit 0 is never cleared because fees has no default. Bits 1 and 2 track the two dates, so
        // with both dates present the mask is -1 & ~2 & ~4 = 0xfffffff9.
        var mask0 = -1
        reader.beginObject()
        var fees: Int? = null
        var cvsPaymentStartDate: String? = null
        var cvsPaymentDeadline: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for fees fails here, while an absent key leaves fees
                    // null so that it fails later through missingProperty.
                    fees = intAdapter.fromJson(reader) ?: throw
                    Util
                        .unexpectedNull("fees", "fees", reader)
                }
                1 -> {
                    cvsPaymentStartDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    cvsPaymentDeadline = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                -1 -> reader.apply {
                    skipName()
                    skipValue()
                }
            }
        }
        reader.endObject()
        // All optional properties present: the primary constructor can be used directly
        return if (mask0 == 0xfffffff9.toInt()) {
            // The missingProperty check still runs on this path, because the mask says nothing
            // about fees.
            CvsPaymentInfo(fees = fees ?: throw Util.
                missingProperty("fees", "fees", reader),
                cvsPaymentStartDate = cvsPaymentStartDate,
                cvsPaymentDeadline = cvsPaymentDeadline)
        } else {
            // Parameter types are int, String and String, then the int mask and the marker. Bits
            // left set make the constructor default those properties to null; for example,
            // 0xfffffffd means only the deadline was missing.
            val constructor = this.constructorRef ?: CvsPaymentInfo::
                class.java.getDeclaredConstructor(Int::
                    class.javaPrimitiveType, String::
                    class.java, String::
                    class.java, Int::
                    class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            constructor.newInstance(
                fees ?: throw Util.missingProperty("fees", "fees", reader),
                cvsPaymentStartDate,
                cvsPaymentDeadline,
                mask0,
                null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: CvsPaymentInfo?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fees")
        intAdapter.toJson(writer, value_.fees)
        writer.name("cvs_payment_start_date")
        nullableStringAdapter.toJson(writer, value_.cvsPaymentStartDate)
        writer.name("cvs_payment_deadline")
        nullableStringAdapter.toJson(writer, value_.cvsPaymentDeadline)
        writer.endObject()
    }
}
