/*
 * Converts JSON objects to and from CountriesResponse, delegating each list field to a list
 * adapter obtained from the supplied Moshi instance. fromJson reads the keys in one pass, records
 * in a bit mask which known keys appeared, and skips any other key. The mask then picks either the
 * plain constructor or the cached Kotlin defaults constructor.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class CountriesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CountriesResponse>() {
  /**
   * The order of these names fixes what selectName returns: 0 for countries, 1 for errors, and -1
   * for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("countries", "errors")

  private val nullableListOfCountryAdapter: JsonAdapter<List<Country>?> =
      moshi.adapter<List<Country>?>(Types.newParameterizedType(List::class.java, Country::class.java),
      emptySet(), "countries")

  private val nullableListOfWebCartErrorAdapter: JsonAdapter<List<WebCartError>?> =
      moshi.adapter<List<WebCartError>?>(Types.newParameterizedType(List::class.java,
      WebCartError::class.java), emptySet(), "errors")

  @Volatile
  private var constructorRef: Constructor<CountriesResponse>? = null

  /**
   * Capacity 39 is the exact length of GeneratedJsonAdapter(CountriesResponse): 21 + 17 + 1
   * characters.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CountriesResponse").append(')') }

  override fun fromJson(reader: JsonReader): CountriesResponse {
    var countries: List<Country>? = null
    var errors: List<WebCartError>? = null
    // Bit 0 tracks countries and bit 1 tracks errors; a set bit means not seen yet, so -1 starts
    // with every field missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // countries
          countries = nullableListOfCountryAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // errors
          errors = nullableListOfWebCartErrorAdapter.fromJson(reader)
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
    // 0xfffffffc means bits 0 and 1 are both clear. If only countries appeared, mask0 is
    // 0xfffffffe, the else branch runs, and errors gets its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CountriesResponse(
          countries = countries,
          errors = errors
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes default-constructor
      // marker due to Kotlin default values)
      val localConstructor: Constructor<CountriesResponse> = this.constructorRef ?:
          CountriesResponse::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          countries,
          errors,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CountriesResponse?): Unit = with(writer) {
    // Null values are rejected here, so callers that may pass null must wrap this adapter with
    // nullSafe().
    if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
    beginObject()
    name("countries")
    nullableListOfCountryAdapter.toJson(this, value_.countries)
    name("errors")
    nullableListOfWebCartErrorAdapter.toJson(this, value_.errors)
    endObject()
  }
}
