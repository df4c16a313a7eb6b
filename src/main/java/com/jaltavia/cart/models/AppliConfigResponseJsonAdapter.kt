/*
 * Converts AppliConfigResponse to and from a JSON object with a single "config" key. fromJson
 * reads the value into a local and records in a bit mask whether config was present. That mask
 * then picks either the plain constructor or a defaults constructor, which is found by reflection
 * and cached. toJson always writes the "config" name and hands the value to configAdapter.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class AppliConfigResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppliConfigResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("config")

  private val configAdapter: JsonAdapter<AppliConfig?> = moshi.adapter(AppliConfig::class.java,
      emptySet(), "config")

  @Volatile
  private var constructorRef: Constructor<AppliConfigResponse>? = null

  /**
   * The capacity of 41 is exactly 21 + 19 + 1 characters of the three appended parts.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AppliConfigResponse").append(')') }

  override fun fromJson(reader: JsonReader): AppliConfigResponse {
    var config: AppliConfig? = null
    // Every bit starts set, meaning "use the default"; bit 0 stands for config.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          config = configAdapter.fromJson(reader)
          // Clear the default-argument bit of a property that was present
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means bit 0 was cleared, so config came from the JSON and the normal constructor
    // suffices; otherwise the mask goes to the defaults constructor.
    return if (mask0 == 0xfffffffe.toInt()) {
      AppliConfigResponse(
          config = config
          )
    } else {
      // The synthetic default-arguments constructor is looked up once and cached
      val localConstructor: Constructor<AppliConfigResponse> = this.constructorRef
          ?: AppliConfigResponse::class.java.getDeclaredConstructor(AppliConfig::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      localConstructor.newInstance(
          config, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AppliConfigResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("config")
    configAdapter.toJson(writer, value_.config)
    writer.endObject()
  }
}
