/*
 * Converts WebCartErrorDetail to and from JSON with Moshi's streaming reader and writer. fromJson
 * walks the object once, matching each key to its index in options, keeping the value in a local,
 * and clearing that key's bit in mask0. After endObject it calls the plain constructor if every
 * key was seen, and otherwise calls Kotlin's defaults constructor through reflection so that
 * absent keys take the class defaults. toJson writes the nine keys in the same fixed order, using
 * per-type adapters fetched from Moshi once at construction.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.jaltavia.cart.models.WebCartErrorDetail.ConflictType
import com.jaltavia.cart.models.WebCartErrorDetail.DetailType
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class WebCartErrorDetailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WebCartErrorDetail>() {
  /**
   * selectName returns a key's position in this list, and -1 for keys not in it. This order must
   * therefore match the when branches in fromJson and the bit each branch clears, from type at 0
   * through limited_payments at 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "conflict_id", "item_title", "variation_name", "cart_id", "cart_line_id", "checkout_line_id",
      "unique_key", "limited_payments")

  private val nullableDetailTypeAdapter: JsonAdapter<DetailType?> =
      moshi.adapter(DetailType::class.java, emptySet(), "type")

  private val nullableConflictTypeAdapter: JsonAdapter<ConflictType?> =
      moshi.adapter(ConflictType::class.java, emptySet(), "conflictId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "itemTitle")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "limitedPayments")

  @Volatile
  private var constructorRef: Constructor<WebCartErrorDetail>? = null

  override fun fromJson(reader: JsonReader): WebCartErrorDetail {
    var type: DetailType? = null
    var conflictId: ConflictType? = null
    var itemTitle: String? = null
    var variationName: String? = null
    var cartId: String? = null
    var cartLineId: String? = null
    var checkoutLineId: String? = null
    var uniqueKey: String? = null
    var limitedPayments: List<String>? = null
    // All 32 bits start set, and bit n belongs to constructor parameter n. A bit that is still set
    // at the end tells the defaults constructor to use that parameter's declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = nullableDetailTypeAdapter.fromJson(reader)
          // The bit is cleared whenever the key is present, even if its value is JSON null. An
          // explicit null and a missing key both leave the local null, but they send control down
          // different constructor paths.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          conflictId = nullableConflictTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          itemTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          variationName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          cartId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          cartLineId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          checkoutLineId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          uniqueKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          limitedPayments = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 is -1 with its low nine bits cleared, which happens only when all nine keys were
    // read. For example, JSON holding just type and cart_id clears bits 0 and 4, giving
    // 0xffffffee, so the reflective branch runs.
    if (mask0 == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WebCartErrorDetail(
          type = type,
          conflictId = conflictId,
          itemTitle = itemTitle,
          variationName = variationName,
          cartId = cartId,
          cartLineId = cartLineId,
          checkoutLineId = checkoutLineId,
          uniqueKey = uniqueKey,
          limitedPayments = limitedPayments
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WebCartErrorDetail> =
          this.constructorRef ?:  WebCartErrorDetail::class.java.getDeclaredConstructor(
              DetailType::class.javaObjectType, ConflictType::class.javaObjectType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // The arguments follow the declared parameter order, then come the mask and a null marker.
      // For each parameter whose bit is still set, the constructor ignores the passed null and
      // applies the default.
      return localConstructor.newInstance(
          type,
          conflictId,
          itemTitle,
          variationName,
          cartId,
          cartLineId,
          checkoutLineId,
          uniqueKey,
          limitedPayments,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all nine keys in options order and passes nulls to the nullable adapters. Whether a
   * null property's key appears in the output is decided by the writer's null handling.
   */
  override fun toJson(writer: JsonWriter, value: WebCartErrorDetail?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableDetailTypeAdapter.toJson(writer, value.type)
    writer.name("conflict_id")
    nullableConflictTypeAdapter.toJson(writer, value.conflictId)
    writer.name("item_title")
    nullableStringAdapter.toJson(writer, value.itemTitle)
    writer.name("variation_name")
    nullableStringAdapter.toJson(writer, value.variationName)
    writer.name("cart_id")
    nullableStringAdapter.toJson(writer, value.cartId)
    writer.name("cart_line_id")
    nullableStringAdapter.toJson(writer, value.cartLineId)
    writer.name("checkout_line_id")
    nullableStringAdapter.toJson(writer, value.checkoutLineId)
    writer.name("unique_key")
    nullableStringAdapter.toJson(writer, value.uniqueKey)
    writer.name("limited_payments")
    nullableListOfStringAdapter.toJson(writer, value.limitedPayments)
    writer.endObject()
  }

  /**
   * 40 is the exact length of the result: 21 characters for the prefix, 18 for WebCartErrorDetail
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("WebCartErrorDetail").append(')')
  }
}
