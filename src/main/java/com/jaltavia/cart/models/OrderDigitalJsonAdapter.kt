/*
 * Reads and writes OrderDigital as a JSON object with one key and ignores any other keys on input.
 * A one-bit mask records whether download_url appeared. If it did, the plain constructor runs; if
 * not, the cached defaults constructor supplies the default.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class OrderDigitalJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDigital>() {
  private val options: JsonReader.Options = JsonReader.Options.of("download_url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "downloadUrl")

  @Volatile
  private var constructorRef: Constructor<OrderDigital>? = null

  override fun fromJson(reader: JsonReader): OrderDigital {
    // Only bit 0 is used; if download_url never appears, the mask stays -1 and the default is
    // taken.
    var mask0 = -1
    var downloadUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          downloadUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OrderDigital(
        downloadUrl
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OrderDigital> =
          this.constructorRef ?: OrderDigital::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          downloadUrl,
          mask0,
          null
      )
    }
  }

  /**
   * Passes download_url even when it is null; whether a null pair reaches the output depends on
   * the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: OrderDigital?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("download_url")
    stringAdapter.toJson(writer, value_.downloadUrl)
    writer.endObject()
  }

  /**
   * 34 is 21 prefix characters, 12 for the name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("OrderDigital").append(')') }
}
