/*
 * Maps HtmlTagResponse to a JSON object with "source_code" and "google_analytics", and hands the
 * nested object to the HtmlTagResponseGoogleAnalytics adapter obtained from Moshi. fromJson
 * collects both values plus a bitmask of which keys arrived. toJson writes both names in a fixed
 * order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class HtmlTagResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HtmlTagResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("source_code", "google_analytics")

  private val sourceCodeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "sourceCode")

  private val googleAnalyticsAdapter: JsonAdapter<HtmlTagResponseGoogleAnalytics?> =
      moshi.adapter(HtmlTagResponseGoogleAnalytics::class.java, emptySet(), "googleAnalytics")

  @Volatile
  private var constructorRef: Constructor<HtmlTagResponse>? = null

  override fun fromJson(reader: JsonReader): HtmlTagResponse {
    var sourceCode: String? = null
    var googleAnalytics: HtmlTagResponseGoogleAnalytics? = null
    // Bit 0 tracks source_code and bit 1 tracks google_analytics, and a cleared bit means the JSON
    // supplied that field.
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
          sourceCode = sourceCodeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          googleAnalytics = googleAnalyticsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has every bit set except the two low ones, which happens only when both keys were
    // read. Example: an object with just source_code leaves 0xfffffffe, so bit 1 stays set and the
    // defaults constructor gives googleAnalytics its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return HtmlTagResponse(
        sourceCode = sourceCode,
        googleAnalytics = googleAnalytics
      )
    }
    val localConstructor: Constructor<HtmlTagResponse> =
        this.constructorRef ?:
        HtmlTagResponse::class.java.getDeclaredConstructor(String::class.java,
        HtmlTagResponseGoogleAnalytics::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    return localConstructor.newInstance(
      sourceCode,
      googleAnalytics,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: HtmlTagResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("source_code")
    sourceCodeAdapter.toJson(writer, value.sourceCode)
    writer.name("google_analytics")
    googleAnalyticsAdapter.toJson(writer, value.googleAnalytics)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length of the built string: 21 for the prefix, 15 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("HtmlTagResponse")
      append(')') }
}
