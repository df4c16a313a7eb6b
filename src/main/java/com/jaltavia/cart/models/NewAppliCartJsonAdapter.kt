/*
 * Converts JSON objects with an optional cart_lines array to and from NewAppliCart. fromJson reads
 * the single known key and skips all others. A bitmask then chooses between the direct constructor
 * and a default-arguments constructor found by reflection and cached in constructorRef.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class NewAppliCartJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewAppliCart>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cart_lines")

    /**
     * Element conversion goes to whatever adapter Moshi resolves for AppliCartLine; a JSON null
     * array reads as a null list.
     */
    private val listAdapter: JsonAdapter<List<AppliCartLine>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            AppliCartLine::class.java), emptySet(), "cartLines")

    @Volatile
    private var constructorRef: Constructor<NewAppliCart>? = null

    override fun fromJson(reader: JsonReader): NewAppliCart {
        var cartLines: List<AppliCartLine>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cartLines = listAdapter.fromJson(reader)
                    // Clears bit 0: -1 becomes 0xfffffffe (-2), marking cartLines as supplied even
                    // when its value was null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            NewAppliCart(
                    cartLines = cartLines
            )
        } else {
            // Reached only when cart_lines was absent; the still-set bit makes the constructor use
            // cartLines' declared default.
            val localConstructor: Constructor<NewAppliCart> = this.constructorRef ?:
                    NewAppliCart::class.java.getDeclaredConstructor(List::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    cartLines,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NewAppliCart?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cart_lines")
        listAdapter.toJson(writer, value_.cartLines)
        writer.endObject()
    }

    override fun toString(): String {
        // 34 is the 21-character prefix, the 12-character type name and the closing parenthesis.
        return StringBuilder(34).append("GeneratedJsonAdapter(").append("NewAppliCart").append(')').toString()
    }
}
