/*
 * Converts JSON reward objects to and from MembershipReward with Moshi. fromJson reads keys in any
 * order into nullable locals and records in an int bitmask whether the one defaulted property was
 * present. It then calls the ordinary constructor, or else a default-arguments constructor found
 * by reflection and cached in constructorRef; toJson writes all five keys in a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class MembershipRewardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MembershipReward>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reward_id", "reward_name",
            "reward_description", "reward_exchange_point", "reward_image_url")

    /**
     * One String adapter serves all three required text fields; nullness is enforced at each call
     * site, not by the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "rewardId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "rewardExchangePoint")

    /**
     * Same String type as stringAdapter, but its result is stored without a null check, so
     * reward_image_url may be JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "rewardImageUrl")

    @Volatile
    private var constructorRef: Constructor<MembershipReward>? = null

    override fun fromJson(reader: JsonReader): MembershipReward {
        var rewardId: String? = null
        var rewardName: String? = null
        var rewardDescription: String? = null
        var rewardExchangePoint: Long? = null
        var rewardImageUrl: String? = null
        // All bits start set; a set bit tells the default-arguments constructor to use that
        // parameter's declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> rewardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardId",
                        "reward_id", reader)
                1 -> rewardName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardName",
                        "reward_name", reader)
                2 -> rewardDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardDescription",
                        "reward_description", reader)
                3 -> rewardExchangePoint = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardExchangePoint",
                        "reward_exchange_point", reader)
                4 -> {
                    rewardImageUrl = nullableStringAdapter.fromJson(reader)
                    // Clears bit 4, the fifth parameter: -1 and 0xffffffef gives 0xffffffef (-17).
                    // The bit is cleared even when the value is null, so an explicit null and an
                    // absent key take different constructors but yield the same null URL.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Equality means the URL key was read, so no default is needed and reflection is avoided.
        return if (mask0 == 0xffffffef.toInt()) {
            MembershipReward(
                    rewardId = rewardId ?: throw Util.missingProperty("rewardId",
                            "reward_id", reader),
                    rewardName = rewardName ?: throw Util.missingProperty("rewardName",
                            "reward_name", reader),
                    rewardDescription = rewardDescription ?: throw Util.missingProperty("rewardDescription",
                            "reward_description", reader),
                    rewardExchangePoint = rewardExchangePoint ?: throw Util.missingProperty("rewardExchangePoint",
                            "reward_exchange_point", reader),
                    rewardImageUrl = rewardImageUrl
            )
        } else {
            // Parameters mirror the five properties, followed by the int mask and the marker type
            // Kotlin appends to constructors with default arguments.
            val localConstructor: Constructor<MembershipReward> = this.constructorRef ?:
                    MembershipReward::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, Long::class.javaPrimitiveType,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Required properties are still checked before the reflective call; the trailing null
            // fills the marker parameter.
            localConstructor.newInstance(
                    rewardId ?: throw Util.missingProperty("rewardId", "reward_id",
                            reader),
                    rewardName ?: throw Util.missingProperty("rewardName", "reward_name",
                            reader),
                    rewardDescription ?: throw Util.missingProperty("rewardDescription",
                            "reward_description", reader),
                    rewardExchangePoint ?: throw Util.missingProperty("rewardExchangePoint",
                            "reward_exchange_point", reader),
                    rewardImageUrl,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MembershipReward?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reward_id")
        stringAdapter.toJson(writer, value_.rewardId)
        writer.name("reward_name")
        stringAdapter.toJson(writer, value_.rewardName)
        writer.name("reward_description")
        stringAdapter.toJson(writer, value_.rewardDescription)
        writer.name("reward_exchange_point")
        longAdapter.toJson(writer, value_.rewardExchangePoint)
        // Whether a null URL is written as an explicit null or dropped depends on the writer's
        // serializeNulls setting.
        writer.name("reward_image_url")
        nullableStringAdapter.toJson(writer, value_.rewardImageUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact length: 21-character prefix, 16-character type name and the closing
        // parenthesis.
        return StringBuilder(38).append("GeneratedJsonAdapter(").append("MembershipReward").append(')').toString()
    }
}
