/*
 * Reads and writes LotteryApplication as a JSON object with the keys id and lottery_detail.
 * fromJson skips unknown keys and clears one mask bit per known key. If both keys were seen it
 * calls the constructor directly; otherwise it uses the cached synthetic default-argument
 * constructor. toJson always emits both names.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class LotteryApplicationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LotteryApplication>() {
    /**
     * Index 0 is id and index 1 is lottery_detail, matching the mask bits 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "lottery_detail")

    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val lotteryDetailAdapter: JsonAdapter<LotteryDetail> =
        moshi.adapter(LotteryDetail::class.java, emptySet(), "lotteryDetail")

    /**
     * This is found on the first partial object and reused afterwards. Being volatile makes the
     * cached reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<LotteryApplication>? = null

    override fun fromJson(reader: JsonReader): LotteryApplication {
        var id: String? = null
        var lotteryDetail: LotteryDetail? = null
        // -1 means every parameter still wants its default until its key is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = idAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    lotteryDetail = lotteryDetailAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were present. Example: an object
        // carrying only lottery_detail leaves -3, so id falls back to its default.
        if (mask == -4) {
            @Suppress("UNCHECKED_CAST")
            return LotteryApplication(
                id = id,
                lotteryDetail = lotteryDetail,
            )
        } else {
            val localConstructor: Constructor<LotteryApplication> =
                this.constructorRef
                    ?: LotteryApplication::class.java.getDeclaredConstructor(
                        String::class.java,
                        LotteryDetail::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java,
                    ).also { this.constructorRef = it }
            // The last two arguments are the default-selection mask and the null marker that the
            // Kotlin-generated constructor requires.
            return localConstructor.newInstance(
                id,
                lotteryDetail,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LotteryApplication?,
    ) {
        // Null input is rejected here, so null handling belongs to a nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("lottery_detail")
        lotteryDetailAdapter.toJson(writer, value_.lotteryDetail)
        writer.endObject()
    }

    /**
     * 40 equals 21 + 18 + 1, the exact length of the resulting string.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("LotteryApplication").append(')')
    }
}
