/*
 * Maps LotteryApplicationResponse to and from a JSON object with four keys, each read or written
 * by its own adapter taken from Moshi when this adapter is built. During fromJson, each recognised
 * key stores its value and clears a bit in a mask. A mask with all four bits cleared leads to the
 * primary constructor; any other mask goes to a cached, reflectively located constructor that
 * applies Kotlin defaults for the missing keys. toJson writes the four names in the same order
 * they are listed in the options.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class LotteryApplicationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LotteryApplicationResponse>() {
    /**
     * The JSON name lotteryApplication is camelCase while the others are lower case; selectName
     * matches each of them exactly as written here.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("lotteryApplication", "cart", "checkout", "errors")

    private val lotteryApplicationAdapter: JsonAdapter<LotteryApplication> =
        moshi.adapter(LotteryApplication::class.java, emptySet(), "lotteryApplication")

    private val cartAdapter: JsonAdapter<Cart> =
        moshi.adapter(Cart::class.java, emptySet(), "cart")

    private val checkoutAdapter: JsonAdapter<Checkout> =
        moshi.adapter(Checkout::class.java, emptySet(), "checkout")

    private val errorsAdapter: JsonAdapter<List<WebCartError>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WebCartError::class.java,
            ),
            emptySet(),
            "errors",
        )

    /**
     * Remains null until the first object arrives with a key missing. Volatile publication lets
     * any thread reuse the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LotteryApplicationResponse>? = null

    override fun fromJson(reader: JsonReader): LotteryApplicationResponse {
        var lotteryApplication: LotteryApplication? = null
        var cart: Cart? = null
        var checkout: Checkout? = null
        var errors: List<WebCartError>? = null
        // Bit 0 stands for lotteryApplication, 1 for cart, 2 for checkout and 3 for errors; each
        // bit is cleared once its key is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An index of -1 means the name is not in the options, so the name and its whole value
            // are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    lotteryApplication = lotteryApplicationAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    cart = cartAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    checkout = checkoutAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    errors = errorsAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared. Example: a body holding only cart and errors
        // gives -1 & ~2 & ~8 = -11, so lotteryApplication and checkout take their defaults through
        // the else branch.
        if (mask == -16) {
            @Suppress("UNCHECKED_CAST")
            return LotteryApplicationResponse(
                lotteryApplication = lotteryApplication,
                cart = cart,
                checkout = checkout,
                errors = errors,
            )
        } else {
            val localConstructor: Constructor<LotteryApplicationResponse> =
                this.constructorRef
                    ?: LotteryApplicationResponse::class.java.getDeclaredConstructor(
                        LotteryApplication::class.java,
                        Cart::class.java,
                        Checkout::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java,
                    ).also { this.constructorRef = it }
            // The constructor receives the four values read, then the mask, then null for the
            // DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                lotteryApplication,
                cart,
                checkout,
                errors,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LotteryApplicationResponse?,
    ) {
        // A null value throws here, so a null response has to go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lotteryApplication")
        lotteryApplicationAdapter.toJson(writer, value_.lotteryApplication)
        writer.name("cart")
        cartAdapter.toJson(writer, value_.cart)
        writer.name("checkout")
        checkoutAdapter.toJson(writer, value_.checkout)
        writer.name("errors")
        errorsAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }

    /**
     * 48 is the exact size of the string: 21 + 26 + 1 characters.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("LotteryApplicationResponse").append(')')
    }
}
