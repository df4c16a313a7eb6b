/*
 * Converts AppUsersLoginRequest objects to and from JSON objects with snake_case keys using Moshi.
 * fromJson reads the object once, matches each key to options by index, checks the seven required
 * values, and records in a bitmask which of the three optional keys appeared. If all three
 * appeared, it calls the primary constructor directly. Otherwise it looks up the Kotlin
 * default-arguments constructor, caches it in constructorRef and invokes it, so the absent keys
 * take the class defaults. toJson writes all ten keys in a fixed order.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class AppUsersLoginRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppUsersLoginRequest>() {
    /**
     * selectName returns the position of each name in this list, so the when branches in fromJson
     * must keep the same order; inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "unique_key", "b_os_type",
        "b_os_version", "b_app_version", "b_app_version_code", "b_timestamp",
        "inherit_code", "pay_session_id", "b_pay_session_id", "b_unique_key"
    )

    /**
     * The third argument only names the property in Moshi error messages; this one adapter serves
     * all six required string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "uniqueKey"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "bAppVersionCode"
    )

    /**
     * This adapter is kept apart from stringAdapter so that a JSON null is accepted for the three
     * optional keys instead of raising unexpectedNull.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "paySessionId"
    )

    @Volatile
    private var constructorRef: Constructor<AppUsersLoginRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AppUsersLoginRequest)"

    override fun fromJson(reader: JsonReader): AppUsersLoginRequest {
        // Each local starts as null. A required key absent from the input is therefore caught
        // after the loop by missingProperty, while an explicit JSON null is caught inside the loop
        // by unexpectedNull. A repeated key overwrites the earlier value.
        var uniqueKey: String? = null
        var bOsType: String? = null
        var bOsVersion: String? = null
        var bAppVersion: String? = null
        var bAppVersionCode: Int? = null
        var bTimestamp: String? = null
        var inheritCode: String? = null
        var paySessionId: String? = null
        var bPaySessionId: String? = null
        var bUniqueKey: String? = null

        // The mask starts with all bits set. Bit n stands for constructor parameter n and is
        // cleared when that optional key is read, so a bit that is still set tells the defaults
        // constructor to use the default for that parameter.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uniqueKey = stringAdapter.fromJson(reader)
                    if(uniqueKey == null) {
                        throw unexpectedNull("uniqueKey", "unique_key", reader)
                    }
                }

                1 -> {
                    bOsType = stringAdapter.fromJson(reader)
                    if(bOsType == null) {
                        throw unexpectedNull("bOsType", "b_os_type", reader)
                    }
                }

                2 -> {
                    bOsVersion = stringAdapter.fromJson(reader)
                    if(bOsVersion == null) {
                        throw unexpectedNull("bOsVersion", "b_os_version", reader)
                    }
                }

                3 -> {
                    bAppVersion = stringAdapter.fromJson(reader)
                    if(bAppVersion == null) {
                        throw unexpectedNull("bAppVersion", "b_app_version", reader)
                    }
                }

                4 -> {
                    bAppVersionCode = intAdapter.fromJson(reader)
                    if(bAppVersionCode == null) {
                        throw unexpectedNull("bAppVersionCode", "b_app_version_code", reader)
                    }
                }

                5 -> {
                    bTimestamp = stringAdapter.fromJson(reader)
                    if(bTimestamp == null) {
                        throw unexpectedNull("bTimestamp", "b_timestamp", reader)
                    }
                }

                6 -> {
                    inheritCode = stringAdapter.fromJson(reader)
                    if(inheritCode == null) {
                        throw unexpectedNull("inheritCode", "inherit_code", reader)
                    }
                }

                // Bit 7 (0x80) is the eighth parameter, paySessionId. An explicit
                // "pay_session_id": null also clears it, so null is passed instead of the default.
                7 -> {
                    paySessionId = nullableStringAdapter.fromJson(reader)
                    // Mark this defaulted property as present
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    bPaySessionId = nullableStringAdapter.fromJson(reader)
                    // Mark this defaulted property as present
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    bUniqueKey = nullableStringAdapter.fromJson(reader)
                    // Mark this defaulted property as present
                    mask = mask and 0x200.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -897 is -1 with 0x80, 0x100 and 0x200 (together 0x380, or 896) cleared, meaning all
        // three optional keys were seen. With only pay_session_id present, the mask is -129 and
        // the reflective path below runs.
        if(mask == -897) {
            // All defaulted properties were present, so call the primary constructor.
            @Suppress("UNCHECKED_CAST")
            return AppUsersLoginRequest(
                uniqueKey ?: throw missingProperty("uniqueKey", "unique_key", reader),
                bOsType ?: throw missingProperty("bOsType", "b_os_type", reader),
                bOsVersion ?: throw missingProperty("bOsVersion", "b_os_version", reader),
                bAppVersion ?: throw missingProperty("bAppVersion", "b_app_version", reader),
                bAppVersionCode ?: throw  missingProperty("bAppVersionCode", "b_app_version_code", reader),
                bTimestamp ?: throw missingProperty("bTimestamp", "b_timestamp", reader),
                inheritCode ?: throw missingProperty("inheritCode", "inherit_code", reader),
                paySessionId,
                bPaySessionId,
                bUniqueKey
            )
        }

        // The signature is the ten property types followed by the int mask and the
        // DefaultConstructorMarker that Kotlin adds for default arguments; if it drifts from
        // AppUsersLoginRequest's parameters, getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<AppUsersLoginRequest> = this.constructorRef ?:
        (AppUsersLoginRequest::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        })

        // The trailing null fills the marker parameter. The arguments are evaluated before the
        // call, so a missing required key fails before any instance is built.
        return localConstructor.newInstance(
            uniqueKey ?: throw missingProperty("uniqueKey", "unique_key", reader),
            bOsType ?: throw missingProperty("bOsType", "b_os_type", reader),
            bOsVersion ?: throw missingProperty("bOsVersion", "b_os_version", reader),
            bAppVersion ?: throw missingProperty("bAppVersion", "b_app_version", reader),
            bAppVersionCode ?: throw  missingProperty("bAppVersionCode", "b_app_version_code", reader),
            bTimestamp ?: throw missingProperty("bTimestamp", "b_timestamp", reader),
            inheritCode ?: throw missingProperty("inheritCode", "inherit_code", reader),
            paySessionId,
            bPaySessionId,
            bUniqueKey,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppUsersLoginRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unique_key")
        stringAdapter.toJson(writer, value_.uniqueKey)
        writer.name("b_os_type")
        stringAdapter.toJson(writer, value_.bOsType)
        writer.name("b_os_version")
        stringAdapter.toJson(writer, value_.bOsVersion)
        writer.name("b_app_version")
        stringAdapter.toJson(writer, value_.bAppVersion)
        writer.name("b_app_version_code")
        intAdapter.toJson(writer, value_.bAppVersionCode)
        writer.name("b_timestamp")
        stringAdapter.toJson(writer, value_.bTimestamp)
        writer.name("inherit_code")
        stringAdapter.toJson(writer, value_.inheritCode)
        // Optional values are passed through as they are; whether a null is written or its name
        // dropped depends on the writer's serializeNulls setting.
        writer.name("pay_session_id")
        nullableStringAdapter.toJson(writer, value_.paySessionId)
        writer.name("b_pay_session_id")
        nullableStringAdapter.toJson(writer, value_.bPaySessionId)
        writer.name("b_unique_key")
        nullableStringAdapter.toJson(writer, value_.bUniqueKey)
        writer.endObject()
    }
}
