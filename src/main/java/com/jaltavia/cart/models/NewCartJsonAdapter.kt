/*
 * Converts NewCart to and from a JSON object, using one child adapter per property type; the URI
 * adapter serves two fields. fromJson reads keys in any order and records which of the four known
 * keys appeared in a bit mask. It then builds the object either directly or through the defaults
 * constructor, whose lookup is cached in constructorRef. toJson writes all four names in a fixed
 * order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.net.URI
import com.squareup.moshi.internal.Util

internal class NewCartJsonAdapter(moshi: Moshi) : JsonAdapter<NewCart>() {
  /**
   * Keep these names in this order: selectName returns their index, and the when branches and mask
   * bits below depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cart_lines", "created_from",
      "referring_site_domain", "referring_site_param")

  private val cartLinesAdapter: JsonAdapter<List<CartLine>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CartLine::class.java), emptySet(),
      "cartLines")

  private val uRIAdapter: JsonAdapter<URI?> = moshi.adapter(URI::class.java, emptySet(),
      "createdFrom")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "referringSiteParam")

  /**
   * Set on the first partial object and reused after that; concurrent first calls may each do the
   * lookup, which only repeats the work.
   */
  @Volatile
  private var constructorRef: Constructor<NewCart>? = null

  override fun fromJson(reader: JsonReader): NewCart {
    // All bits start set, and each key read clears its own bit, so a bit that stays set means that
    // property takes its default.
    var mask0 = -1
    var cartLines: List<CartLine>? = null
    var createdFrom: URI? = null
    var referringSiteDomain: URI? = null
    var referringSiteParam: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          cartLines = cartLinesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          createdFrom = uRIAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          referringSiteDomain = uRIAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          referringSiteParam = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Example: with only cart_lines and created_from present, the mask is -1 and ~1 and ~2 =
    // 0xfffffffc. Bits 2 and 3 stay set, so the else branch runs and both referring fields get
    // defaults. A key given as JSON null still clears its bit.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NewCart(
        cartLines,
        createdFrom,
        referringSiteDomain,
        referringSiteParam
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NewCart> =
          this.constructorRef ?: NewCart::class.java.getDeclaredConstructor(List::class.java,
          URI::class.java, URI::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          cartLines,
          createdFrom,
          referringSiteDomain,
          referringSiteParam,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NewCart?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cart_lines")
    cartLinesAdapter.toJson(writer, value_.cartLines)
    writer.name("created_from")
    uRIAdapter.toJson(writer, value_.createdFrom)
    writer.name("referring_site_domain")
    uRIAdapter.toJson(writer, value_.referringSiteDomain)
    writer.name("referring_site_param")
    stringAdapter.toJson(writer, value_.referringSiteParam)
    writer.endObject()
  }

  /**
   * Capacity 29 is the exact length: 21 prefix characters, 7 for the name and 1 closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("NewCart").append(')') }
}
