/*
 * Converts CartsPurchasableQuantitiesResponse to and from a JSON object with the keys
 * carts_purchasable_quantities and errors. Each list goes to its own list adapter, which Moshi
 * supplies when this adapter is built. Reading walks the keys, stores each known value and clears
 * that key's bit in a mask. It calls the constructor directly only when both keys appeared;
 * otherwise it uses the data class's defaults constructor, which is looked up once and then
 * reused. Writing emits both keys in a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class CartsPurchasableQuantitiesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CartsPurchasableQuantitiesResponse>() {
  /**
   * Key order matters: selectName returns 0 for carts_purchasable_quantities and 1 for errors,
   * which matches the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("carts_purchasable_quantities",
      "errors")

  private val listOfCartsPurchasableQuantitiesAdapter:
      JsonAdapter<List<CartsPurchasableQuantities>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CartsPurchasableQuantities::class.java),
      emptySet(), "cartsPurchasableQuantities")

  private val listOfWebCartErrorAdapter: JsonAdapter<List<WebCartError>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WebCartError::class.java), emptySet(),
      "errors")

  /**
   * Marked volatile so that a constructor cached by one thread is seen by the others; until it is
   * set, each read on the defaults path looks it up again.
   */
  @Volatile
  private var constructorRef: Constructor<CartsPurchasableQuantitiesResponse>? = null

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("CartsPurchasableQuantitiesResponse").append(')') }

  override fun fromJson(reader: JsonReader): CartsPurchasableQuantitiesResponse {
    var cartsPurchasableQuantities: List<CartsPurchasableQuantities>? = null
    var errors: List<WebCartError>? = null
    // All bits start set; bit 0 stands for cartsPurchasableQuantities and bit 1 for errors, and a
    // bit that is still set at the end means that key never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // cartsPurchasableQuantities
          cartsPurchasableQuantities = listOfCartsPurchasableQuantitiesAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // errors
          errors = listOfWebCartErrorAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit JSON null still clears its bit. For example, input with only errors leaves mask0
    // as 0xfffffffd, so bit 0 tells the defaults constructor to use null for
    // cartsPurchasableQuantities.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      CartsPurchasableQuantitiesResponse(
          cartsPurchasableQuantities = cartsPurchasableQuantities,
          errors = errors
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CartsPurchasableQuantitiesResponse> =
          this.constructorRef ?: CartsPurchasableQuantitiesResponse::class.java.getDeclaredConstructor(
          List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          cartsPurchasableQuantities,
          errors,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws here; wrapping this adapter with nullSafe handles null before this method
   * is reached.
   */
  override fun toJson(writer: JsonWriter, value: CartsPurchasableQuantitiesResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carts_purchasable_quantities")
    listOfCartsPurchasableQuantitiesAdapter.toJson(writer, value.cartsPurchasableQuantities)

    writer.name("errors")
    listOfWebCartErrorAdapter.toJson(writer, value.errors)

    writer.endObject()
  }
}
