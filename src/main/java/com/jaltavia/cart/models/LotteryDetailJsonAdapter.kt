/*
 * Converts LotteryDetail to and from a JSON object with an optional "announce_datetime" string,
 * and skips any other key while reading. fromJson records in mask0 whether the key appeared. If it
 * did, the class is built directly. If it did not, a constructor found by reflection, which takes
 * the value, the mask and a marker, lets LotteryDetail apply its own default. That constructor is
 * cached in constructorRef across calls.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class LotteryDetailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LotteryDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("announce_datetime")

  private val announceDatetimeAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "announceDatetime")

  @Volatile
  private var constructorRef: Constructor<LotteryDetail>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LotteryDetail").append(')') }

  override fun fromJson(reader: JsonReader): LotteryDetail {
    var announceDatetime: String? = null
    // All bits set means every parameter is missing. Clearing bit 0 (and -2) marks
    // announceDatetime as supplied, so mask0 is -2 once the key is read, even if the adapter
    // returned null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          announceDatetime = announceDatetimeAdapter.fromJson(reader)
          mask0 = mask0 and -2
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return LotteryDetail(
        announceDatetime = announceDatetime,
      )
    } else {
      // Looked up on the first call without the key, then reused from the volatile field.
      val localConstructor: Constructor<LotteryDetail> = this.constructorRef ?:
          LotteryDetail::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        announceDatetime,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LotteryDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("announce_datetime")
    announceDatetimeAdapter.toJson(writer, value_.announceDatetime)
    writer.endObject()
  }
}
