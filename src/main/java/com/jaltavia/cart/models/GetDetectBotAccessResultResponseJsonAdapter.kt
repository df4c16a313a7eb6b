/*
 * Converts GetDetectBotAccessResultResponse to and from a JSON object with a single
 * "detect_bot_access_result" key, and hands the nested value to the adapter Moshi supplies for
 * DetectBotAccessResult. fromJson records in a bitmask whether the key appeared. It then calls the
 * plain constructor, or, if the key was absent, the Kotlin defaults constructor, which is found
 * once by reflection and cached.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class GetDetectBotAccessResultResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetDetectBotAccessResultResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("detect_bot_access_result")

  private val detectBotAccessResultAdapter: JsonAdapter<DetectBotAccessResult?> =
      moshi.adapter(DetectBotAccessResult::class.java, emptySet(), "detectBotAccessResult")

  @Volatile
  private var constructorRef: Constructor<GetDetectBotAccessResultResponse>? = null

  override fun fromJson(reader: JsonReader): GetDetectBotAccessResultResponse {
    var detectBotAccessResult: DetectBotAccessResult? = null
    // Starts with every bit set, and bit 0 is cleared once the key is read, so a set bit tells the
    // defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          detectBotAccessResult = detectBotAccessResultAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Bit 0 is cleared whenever the key is present, even with an explicit JSON null, so that null
    // is passed as given rather than replaced by the default.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GetDetectBotAccessResultResponse(
        detectBotAccessResult = detectBotAccessResult
      )
    }
    val localConstructor: Constructor<GetDetectBotAccessResultResponse> =
        this.constructorRef ?:
        GetDetectBotAccessResultResponse::class.java.getDeclaredConstructor(DetectBotAccessResult::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    return localConstructor.newInstance(
      detectBotAccessResult,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: GetDetectBotAccessResultResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("detect_bot_access_result")
    detectBotAccessResultAdapter.toJson(writer, value.detectBotAccessResult)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("GetDetectBotAccessResultResponse")
      append(')') }
}
