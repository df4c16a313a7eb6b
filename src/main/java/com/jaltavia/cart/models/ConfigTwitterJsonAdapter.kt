/*
 * Reads and writes ConfigTwitter as a JSON object with one key, twitter_id, using a string adapter
 * from Moshi. fromJson records in mask0 whether the key appeared, then uses the primary
 * constructor or a cached reflective one that lets the class apply its default. toJson writes the
 * key every time.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class ConfigTwitterJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigTwitter>() {
  /**
   * selectName returns 0 for twitter_id and -1 for any other name, so the when needs no further
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("twitter_id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "twitterId")

  @Volatile
  private var constructorRef: Constructor<ConfigTwitter>? = null

  override fun fromJson(reader: JsonReader): ConfigTwitter {
    reader.beginObject()
    var mask0 = -1
    var twitterId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          twitterId = stringAdapter.fromJson(reader)
          // Clear bit 0: the field was present
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name: skip it and its value
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a present key turns -1 into -2 and matches here, even when its value is null; an
    // empty object {} leaves -1.
    if (mask0 == 0xfffffffe.toInt()) {
      return ConfigTwitter(twitterId)
    } else {
      // Missing fields take their defaults through the synthetic constructor
      val localConstructor = constructorRef ?:
          ConfigTwitter::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      // The trailing null fills the marker parameter.
      return localConstructor.newInstance(twitterId, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConfigTwitter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("twitter_id")
    stringAdapter.toJson(writer, value_.twitterId)
    writer.endObject()
  }

  /**
   * Capacity 35 is the exact output length: 21 + 13 + 1.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ConfigTwitter").append(')') }
}
