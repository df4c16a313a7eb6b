/*
 * Converts CartsPurchasableQuantities to and from a JSON object keyed cart_id and
 * purchasable_quantities, using a String adapter and a nested adapter fetched from Moshi. Reading
 * tracks which of the two keys appeared in a bitmask and builds the result through the primary
 * constructor when both did, otherwise through a cached reflective one that supplies defaults.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class CartsPurchasableQuantitiesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartsPurchasableQuantities>(){
    /**
     * Index 0 is cart_id and index 1 is purchasable_quantities, matching mask bits 0 and 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cart_id", "purchasable_quantities")
    private val cartIdAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "cartId")
    private val purchasableQuantitiesAdapter: JsonAdapter<PurchasableQuantities?> = moshi.adapter<PurchasableQuantities?>(
        PurchasableQuantities::class.java, emptySet(), "purchasableQuantities")
    @Volatile
    private var constructorRef: Constructor<CartsPurchasableQuantities>? = null
    override fun toString(): String = "GeneratedJsonAdapter(" + "CartsPurchasableQuantities" + ')'
    override fun toJson(writer: JsonWriter, value_: CartsPurchasableQuantities?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cart_id")
        this.cartIdAdapter.toJson(writer, value_.cartId)
        writer.name("purchasable_quantities")
        this.purchasableQuantitiesAdapter.toJson(writer, value_.purchasableQuantities)
        writer.endObject()
    }
    override fun fromJson(reader: JsonReader): CartsPurchasableQuantities {
        reader.beginObject()
        // Each key found clears its bit; bits still set after the loop mark parameters left to
        // their defaults.
        var mask0 = -1
        var cartId: String? = null
        var purchasableQuantities: PurchasableQuantities? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    cartId = this.cartIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    purchasableQuantities = this.purchasableQuantitiesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Any other key is skipped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is all ones with bits 0 and 1 cleared, so this branch needs both keys
        // present.
        if (mask0 == 0xfffffffc.toInt()) {
            return CartsPurchasableQuantities(cartId, purchasableQuantities)
        } else {
            // Stored after the first lookup so later partial reads skip the reflection call.
            val localConstructor: Constructor<CartsPurchasableQuantities> = this.constructorRef ?: CartsPurchasableQuantities::class.java.getDeclaredConstructor(String::class.java, PurchasableQuantities::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // For example, a body with only cart_id leaves the mask at 0xfffffffe; bit 1 stays
            // set, so purchasableQuantities takes its default, and the null fills the marker
            // argument.
            return localConstructor.newInstance(cartId, purchasableQuantities, mask0, null)
        }
    }
}
