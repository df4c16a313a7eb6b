/*
 * Converts ConfigMembershipShopPointSetting to and from JSON objects. fromJson matches keys
 * against options, keeps the values in locals and records in mask0 which optional fields appeared.
 * It then calls the plain constructor, or, if any optional field was absent, a cached reflective
 * constructor that fills in the Kotlin defaults. toJson writes all three keys in a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ConfigMembershipShopPointSettingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigMembershipShopPointSetting>() {
    /**
     * The key order here fixes the indices 0, 1 and 2 matched in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("is_enabled", "name", "reward_percentage")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isEnabled")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "name")

    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
        emptySet(), "rewardPercentage")

    /**
     * Filled on first use and then reused; Volatile publishes it across threads, and a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ConfigMembershipShopPointSetting>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"ConfigMembershipShopPointSetting"})"

    override fun fromJson(reader: JsonReader): ConfigMembershipShopPointSetting {
        var isEnabled: Boolean? = null
        var name: String? = null
        var rewardPercentage: Float? = null
        // Starts with all bits set; reading name or reward_percentage clears bit 1 or bit 2, and a
        // bit still set later selects that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // is_enabled has no default, so an explicit JSON null fails here, and no mask bit
                // is tracked for it.
                0 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isEnabled", "is_enabled", reader)

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    rewardPercentage = floatAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // -7 is -1 with bits 1 and 2 cleared, so both optional keys were present; for example,
        // only name present leaves -3, which takes the reflective path instead.
        if (mask0 == -7)
            return ConfigMembershipShopPointSetting(
                    isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "is_enabled",
                        reader),
                    name = name,
                    rewardPercentage = rewardPercentage)

        val localConstructor: Constructor<ConfigMembershipShopPointSetting> =
                this.constructorRef ?: ConfigMembershipShopPointSetting::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType, String::class.java,
                        Float::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // A missing is_enabled throws missingProperty on either path.
        return localConstructor.newInstance(
                isEnabled ?: throw Util.missingProperty("isEnabled", "is_enabled", reader), name,
                rewardPercentage, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ConfigMembershipShopPointSetting?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_enabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("reward_percentage")
        floatAdapter.toJson(writer, value_.rewardPercentage)
        writer.endObject()
    }
}
