/*
 * Converts Cart to and from a JSON object with snake_case keys, handing each value to a Moshi
 * adapter built once in the constructor. The String and URI adapters each serve two properties.
 * fromJson gathers values into locals and a bit mask, then picks either the public constructor or
 * a cached synthetic default-argument constructor found by reflection. toJson writes all six keys
 * in declaration order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.net.URI

class CartJsonAdapter(moshi: Moshi) : JsonAdapter<Cart>() {
  /**
   * The order of these names sets the indices that selectName returns, so it must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cart_lines", "id",
      "created_from", "referring_site_domain", "referring_site_param", "is_completed")

  private val cartLinesAdapter: JsonAdapter<List<CartLine>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CartLine::class.java), emptySet(),
      "cartLines")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val uriAdapter: JsonAdapter<URI?> = moshi.adapter(URI::class.java, emptySet(),
      "createdFrom")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isCompleted")

  @Volatile
  private var constructorRef: Constructor<Cart>? = null

  /**
   * 26 is 21 characters for "GeneratedJsonAdapter(" plus 4 for "Cart" and 1 for ")".
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Cart").append(')')
  }

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): Cart {
    reader.beginObject()
    var cartLines: List<CartLine>? = null
    var id: String? = null
    var createdFrom: URI? = null
    var referringSiteDomain: URI? = null
    var referringSiteParam: String? = null
    var isCompleted: Boolean? = null
    // Bit n stands for constructor parameter n. Bits 1 to 5 are cleared as their keys are read,
    // and bit 0 for the required cartLines is never cleared. A repeated key overwrites the earlier
    // value.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for cart_lines fails here with unexpectedNull, while an absent
          // key fails later with missingProperty.
          cartLines = cartLinesAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("cartLines", "cart_lines", reader)
        }
        1 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          createdFrom = uriAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          referringSiteDomain = uriAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          referringSiteParam = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          isCompleted = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc1 leaves only bit 0 and the unused high bits set, which means all five optional
    // keys were present. For {"cart_lines": [], "id": "a"} the mask is 0xfffffffd, so the else
    // branch runs.
    if (mask0 == 0xffffffc1.toInt()) {
      return Cart(
          cartLines = cartLines ?: throw Util.missingProperty("cartLines", "cart_lines", reader),
          id = id,
          createdFrom = createdFrom,
          referringSiteDomain = referringSiteDomain,
          referringSiteParam = referringSiteParam,
          isCompleted = isCompleted
      )
    } else {
      // In that example, bits 2 to 5 stay set and tell the synthetic constructor to use defaults
      // for the four missing properties. The trailing null fills the marker parameter. Concurrent
      // first calls may each do the lookup before the field is written.
      val localConstructor = constructorRef ?: Cart::class.java.getDeclaredConstructor(
          List::class.java,
          String::class.java,
          URI::class.java,
          URI::class.java,
          String::class.java,
          Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      return localConstructor.newInstance(cartLines ?: throw Util.missingProperty("cartLines",
          "cart_lines", reader),
          id,
          createdFrom,
          referringSiteDomain,
          referringSiteParam,
          isCompleted,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: Cart?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cart_lines")
    cartLinesAdapter.toJson(writer, value.cartLines)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("created_from")
    uriAdapter.toJson(writer, value.createdFrom)
    writer.name("referring_site_domain")
    uriAdapter.toJson(writer, value.referringSiteDomain)
    writer.name("referring_site_param")
    stringAdapter.toJson(writer, value.referringSiteParam)
    writer.name("is_completed")
    booleanAdapter.toJson(writer, value.isCompleted)
    writer.endObject()
  }
}
