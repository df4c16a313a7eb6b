/*
 * Reads and writes HtmlTagResponseGoogleAnalytics as a JSON object with one "tracking_id" string
 * and ignores any other keys. fromJson records the keys it sees in a bitmask and then chooses
 * between the plain constructor and a defaults constructor found by reflection. That constructor
 * is cached in a volatile field for later calls.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class HtmlTagResponseGoogleAnalyticsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HtmlTagResponseGoogleAnalytics>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tracking_id")

  private val trackingIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "trackingId")

  @Volatile
  private var constructorRef: Constructor<HtmlTagResponseGoogleAnalytics>? = null

  override fun fromJson(reader: JsonReader): HtmlTagResponseGoogleAnalytics {
    var trackingId: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not listed, and a repeated
      // tracking_id overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          trackingId = trackingIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return HtmlTagResponseGoogleAnalytics(
        trackingId = trackingId
      )
    }
    val localConstructor: Constructor<HtmlTagResponseGoogleAnalytics> =
        this.constructorRef ?:
        HtmlTagResponseGoogleAnalytics::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    return localConstructor.newInstance(
      trackingId,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: HtmlTagResponseGoogleAnalytics?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tracking_id")
    trackingIdAdapter.toJson(writer, value.trackingId)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("HtmlTagResponseGoogleAnalytics")
      append(')') }
}
