/*
 * Converts TakeoutReservationTime to and from JSON objects holding a day string and an
 * hour_settings list of strings. fromJson records each key it meets in mask0 and builds the object
 * directly when both keys appeared. Otherwise it goes through a defaults constructor, looked up
 * once by reflection and kept in constructorRef, so absent keys get the class's null defaults.
 * toJson writes day, then hour_settings.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class TakeoutReservationTimeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TakeoutReservationTime>() {
  private val options: JsonReader.Options = JsonReader.Options.of("day", "hour_settings")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "day")

  /**
   * Built from a parameterized List<String> type, so Moshi supplies a collection adapter that
   * reads a JSON array of strings.
   */
  private val hourSettingsAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "hourSettings")

  @Volatile
  private var constructorRef: Constructor<TakeoutReservationTime>? = null

  /**
   * Capacity 44 is the exact length of the resulting text.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TakeoutReservationTime").append(')')

  }
  public override fun fromJson(reader: JsonReader): TakeoutReservationTime {
    var day: String? = null
    var hourSettings: List<String>? = null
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
          day = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          hourSettings = hourSettingsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        else -> {}
      }
    }
    reader.endObject()
    // When both keys are present, bits 0 and 1 are cleared, giving 0xfffffffc. With {"day":"mon"}
    // alone the mask stays 0xfffffffe, so hourSettings falls back to its null default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TakeoutReservationTime(
          day = day,
          hourSettings = hourSettings
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TakeoutReservationTime> = this.constructorRef ?:
          TakeoutReservationTime::class.java.getDeclaredConstructor(
          String::class.java,
          List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The lookup above names List in raw form, because generic type arguments are erased from
      // the JVM constructor signature.
      return localConstructor.newInstance(
          day,
          hourSettings,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: TakeoutReservationTime?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("day")
    stringAdapter.toJson(writer, value_.day)
    writer.name("hour_settings")
    hourSettingsAdapter.toJson(writer, value_.hourSettings)
    writer.endObject()
  }
}
