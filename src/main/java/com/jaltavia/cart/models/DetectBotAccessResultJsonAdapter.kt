/*
 * Reads and writes DetectBotAccessResult as JSON, matching only recaptcha_key and skipping all
 * other names. fromJson records in a bit mask whether that key appeared. If it did not, the object
 * is built through the Kotlin default-arguments constructor, found by reflection and cached after
 * first use.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class DetectBotAccessResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DetectBotAccessResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("recaptcha_key")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "recaptchaKey")

  /**
   * Racing threads may each look it up, but they get the same constructor.
   */
  @Volatile
  private var cachedConstructor: Constructor<DetectBotAccessResult>? = null

  override fun fromJson(reader: JsonReader): DetectBotAccessResult {
    var recaptchaKey: String? = null
    // All bits start set, and reading recaptcha_key clears bit 0. Any value that is present, JSON
    // null included, therefore leaves -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          recaptchaKey = stringAdapter.fromJson(reader)
          mask0 = mask0 and -2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return DetectBotAccessResult(
        recaptchaKey = recaptchaKey
      )
    }
    val localConstructor: Constructor<DetectBotAccessResult> = this.cachedConstructor ?:
        DetectBotAccessResult::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java).also { this.cachedConstructor = it }
    // For an empty object {} the mask stays -1, so bit 0 tells the constructor to use the
    // parameter's default instead of the null passed here.
    return localConstructor.newInstance(
        recaptchaKey,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: DetectBotAccessResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recaptcha_key")
    stringAdapter.toJson(writer, value_.recaptchaKey)
    writer.endObject()
  }

  /**
   * Capacity 43 is 21 + 21 + 1 characters.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DetectBotAccessResult").append(')') }
}
