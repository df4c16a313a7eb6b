/*
 * Converts TakeoutReservationTimeRequirement to and from JSON objects whose day and time keys both
 * hold strings, with one nullable String adapter shared between them. fromJson clears one bit of
 * mask0 for each key it reads and uses the plain constructor when both keys were seen. Otherwise
 * it invokes a defaults constructor, found by reflection and cached in constructorRef, so absent
 * keys receive the class's null defaults.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class TakeoutReservationTimeRequirementJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TakeoutReservationTimeRequirement>() {
  private val options: JsonReader.Options = JsonReader.Options.of("day", "time")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "day")

  @Volatile
  private var constructorRef: Constructor<TakeoutReservationTimeRequirement>? = null

  /**
   * Capacity 55 is the exact length of the resulting text.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("TakeoutReservationTimeRequirement").append(')')

  }
  public override fun fromJson(reader: JsonReader): TakeoutReservationTimeRequirement {
    var day: String? = null
    var time: String? = null
    // Bit 0 tracks day and bit 1 tracks time. For {"time":"10:00"} the mask ends as 0xfffffffd, so
    // day takes its default.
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
          time = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        else -> {}
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TakeoutReservationTimeRequirement(
          day = day,
          time = time
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TakeoutReservationTimeRequirement> = this.constructorRef ?:
          TakeoutReservationTimeRequirement::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The arguments follow the order of the lookup's parameter types: both properties, the mask,
      // then a null marker.
      return localConstructor.newInstance(
          day,
          time,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * A null argument throws NullPointerException; wrapping the adapter with nullSafe() lets a null
   * be written as JSON null instead.
   */
  public override fun toJson(writer: JsonWriter, value_: TakeoutReservationTimeRequirement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("day")
    stringAdapter.toJson(writer, value_.day)
    writer.name("time")
    stringAdapter.toJson(writer, value_.time)
    writer.endObject()
  }
}
