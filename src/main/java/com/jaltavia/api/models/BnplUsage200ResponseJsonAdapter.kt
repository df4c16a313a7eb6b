/*
 * Converts between JSON objects and BnplUsage200Response, with BnplUser, list and Int adapters
 * obtained from the supplied Moshi instance doing the nested work. fromJson collects the four
 * fields in any key order and ignores unknown keys. It tracks whether "status" appeared, and if it
 * did not, it builds the object through a synthetic defaults constructor. toJson always writes the
 * four keys in one fixed order. The only mutable state is the cached constructor, which is set
 * lazily on the first read without status.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class BnplUsage200ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BnplUsage200Response>() {

    /**
     * selectName returns a name's position in this list, so the indexes 0 to 3 in fromJson's when
     * branches depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bnpl_user",
        "billings",
        "arrears",
        "status"
    )
    private val bnplUserAdapter: JsonAdapter<BnplUser> = moshi.adapter(BnplUser::class.java, kotlin.collections.emptySet(), "bnplUser")
    private val listOfBillingAdapter: JsonAdapter<List<Billing>> = moshi.adapter(Types.newParameterizedType(List::class.java, Billing::class.java), kotlin.collections.emptySet(), "billings")
    private val listOfMonthlyArrearsAdapter: JsonAdapter<List<MonthlyArrears>> = moshi.adapter(Types.newParameterizedType(List::class.java, MonthlyArrears::class.java), kotlin.collections.emptySet(), "arrears")
    /**
     * Looked up with the boxed Integer type so that a JSON null gives null instead of failing;
     * status is the only field read without a null check.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(), "status")

    /**
     * Reflective lookup of the synthetic constructor is done at most once per successful store;
     * two threads racing on the first use may each look it up, and either result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<BnplUsage200Response>? = null

    override fun fromJson(reader: JsonReader): BnplUsage200Response {
        var bnplUser: BnplUser? = null
        var billings: List<Billing>? = null
        var arrears: List<MonthlyArrears>? = null
        var status: Int? = null
        // Bit mask passed to the defaults constructor: all bits start set, and a cleared bit 3
        // (value 8) records that "status", the fourth parameter, was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for a required key throws here, while an absent key is
                    // reported later as a missing property; a repeated key overwrites the earlier
                    // value.
                    bnplUser = this.bnplUserAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("bnplUser", "bnpl_user", reader)
                }
                1 -> {
                    billings = this.listOfBillingAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("billings", "billings", reader)
                }
                2 -> {
                    arrears = this.listOfMonthlyArrearsAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("arrears", "arrears", reader)
                }
                3 -> {
                    status = this.nullableIntAdapter.fromJson(reader)
                    // Clearing bit 3 turns -1 into 0xFFFFFFF7, so an explicit "status": null still
                    // counts as present and passes null instead of the default.
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"bnpl_user":…,"billings":[],"arrears":[],"status":1} leaves mask0 at
        // 0xFFFFFFF7 and takes the plain constructor; without "status", mask0 stays -1 and the
        // else branch runs.
        if (mask0 == 0xFFFFFFF7.toInt()) {
            return BnplUsage200Response(
                bnplUser = bnplUser ?: throw com.squareup.moshi.internal.Util.missingProperty("bnplUser", "bnpl_user", reader),
                billings = billings ?: throw com.squareup.moshi.internal.Util.missingProperty("billings", "billings", reader),
                arrears = arrears ?: throw com.squareup.moshi.internal.Util.missingProperty("arrears", "arrears", reader),
                status = status,
            )
        } else {
            // Parameter types must match the synthetic constructor exactly: the four properties,
            // then the int mask, then the marker type.
            val localConstructor: Constructor<BnplUsage200Response> = this.constructorRef ?:
                BnplUsage200Response::class.java.getDeclaredConstructor(
                    BnplUser::class.java,
                    List::class.java,
                    List::class.java,
                    kotlin.Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, and mask0 tells the constructor which
            // arguments to replace with defaults.
            return localConstructor.newInstance(
                bnplUser ?: throw com.squareup.moshi.internal.Util.missingProperty("bnplUser", "bnpl_user", reader),
                 billings ?: throw com.squareup.moshi.internal.Util.missingProperty("billings", "billings", reader),
                 arrears ?: throw com.squareup.moshi.internal.Util.missingProperty("arrears", "arrears", reader),
                 status,
                 mask0,
                 null,
            )
        }
    }

    /**
     * A null value throws rather than writing JSON null; callers wanting null output need a
     * null-safe wrapper around this adapter.
     */
    override fun toJson(writer: JsonWriter, value: BnplUsage200Response?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bnpl_user")
        this.bnplUserAdapter.toJson(writer, value.bnplUser)
        writer.name("billings")
        this.listOfBillingAdapter.toJson(writer, value.billings)
        writer.name("arrears")
        this.listOfMonthlyArrearsAdapter.toJson(writer, value.arrears)
        writer.name("status")
        this.nullableIntAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * 42 is the exact length of "GeneratedJsonAdapter(BnplUsage200Response)": 21 + 20 + 1.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BnplUsage200Response").append(')') }
}
