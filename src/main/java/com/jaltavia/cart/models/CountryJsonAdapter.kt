/*
 * Reads and writes Country JSON objects, using one nullable string adapter for all three fields.
 * fromJson clears one mask bit for each known key it finds, whatever its value, and skips unknown
 * keys. If all three keys were found, the primary constructor builds the result. Otherwise the
 * defaults constructor is found by reflection on first use, then reused, and receives the mask.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CountryJsonAdapter(moshi: Moshi) : JsonAdapter<Country>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "name_ja", "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<Country>? = null

  /**
   * 29 is the exact length of GeneratedJsonAdapter(Country): 21 + 7 + 1.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Country").append(')') }

  override fun fromJson(reader: JsonReader): Country {
    var name: String? = null
    var nameJa: String? = null
    var code: String? = null
    // Bits 0, 1 and 2 stand for name, name_ja and code; a set bit at the end means that parameter
    // takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // name
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // name_ja
          nameJa = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // code
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has the three low bits clear. With only name and code present, mask0 ends at
    // 0xfffffffa, so bit 1 stays set and nameJa defaults to null.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Country(
          name = name,
          nameJa = nameJa,
          code = code
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes default-constructor
      // marker due to Kotlin default values)
      val localConstructor: Constructor<Country> = this.constructorRef ?:
          Country::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The trailing null fills the defaults-constructor marker parameter, and the mask comes just
      // before it.
      localConstructor.newInstance(
          name,
          nameJa,
          code,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all three keys in a fixed order, whether or not a value is null; a null Country throws.
   */
  override fun toJson(writer: JsonWriter, value_: Country?): Unit = with(writer) {
    if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
    beginObject()
    name("name")
    nullableStringAdapter.toJson(this, value_.name)
    name("name_ja")
    nullableStringAdapter.toJson(this, value_.nameJa)
    name("code")
    nullableStringAdapter.toJson(this, value_.code)
    endObject()
  }
}
