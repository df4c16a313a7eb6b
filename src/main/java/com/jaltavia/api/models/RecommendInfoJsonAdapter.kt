/*
 * Reads and writes RecommendInfo as a JSON object with algorithm and score keys. fromJson fills
 * local variables while scanning keys and tracks in a mask whether score appeared. It then picks
 * either the direct constructor or a cached reflected one that applies score's null default.
 * algorithm is required on both paths, and toJson emits both keys.
 */
package com.jaltavia.api.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class RecommendInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("algorithm", "score")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "algorithm")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "score")

  @Volatile
  private var constructorRef: Constructor<RecommendInfo>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RecommendInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): RecommendInfo {
    var algorithm: String? = null
    var score: Double? = null
    // Bit 1 stands for score; algorithm has no default, so it gets no bit and is checked for null
    // instead.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for algorithm throws here; an absent key is caught after the
          // loop by missingProperty.
          algorithm = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("algorithm", "algorithm",
                  reader)
        }
        1 -> {
          score = nullableDoubleAdapter.fromJson(reader)
          // $mask = $mask and 0b1111111111111111111111111111111101
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"algorithm":"a","score":0.5} clears bit 1, giving 0xfffffffd, so this branch runs;
    // {"algorithm":"a"} leaves -1 and takes the else branch.
    return if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with default values are present, invoke the constructor directly.
      RecommendInfo(
        algorithm = algorithm ?: throw Util.missingProperty("algorithm",
            "algorithm", reader),
        score = score
      )
    } else {
      // The parameter types must match the constructor that takes both fields plus the int mask
      // and the marker; the lookup happens once and is then reused.
      val localConstructor: Constructor<RecommendInfo> = this.constructorRef ?:
          RecommendInfo::class.java.getDeclaredConstructor(String::class.java,
          Double::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
        algorithm ?: throw Util.missingProperty("algorithm", "algorithm",
            reader),
        score,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RecommendInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("algorithm")
    stringAdapter.toJson(writer, value_.algorithm)
    writer.name("score")
    nullableDoubleAdapter.toJson(writer, value_.score)
    writer.endObject()
  }
}
