/*
 * Converts Http400BadRequestWithRequireRecreateCartConflictResponse to and from a JSON object with
 * "errors" and "checkout" keys, handing each value to a nested Moshi adapter. fromJson records
 * which keys arrived in a bit mask. It calls the constructor directly when both keys are present,
 * and otherwise goes through Kotlin's defaults constructor, which it caches.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Http400BadRequestWithRequireRecreateCartConflictResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Http400BadRequestWithRequireRecreateCartConflictResponse>() {
    /**
     * selectName returns the index in this list, so 0 means "errors" and 1 means "checkout"; the
     * when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "errors",
            "checkout",
        )

    private val errorsAdapter: JsonAdapter<List<WebCartError>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WebCartError::class.java,
            ),
            emptySet(),
            "errors",
        )

    private val checkoutAdapter: JsonAdapter<Checkout?> =
        moshi.adapter(
            Checkout::class.java,
            emptySet(),
            "checkout",
        )

    @Volatile
    private var constructorRef: Constructor<Http400BadRequestWithRequireRecreateCartConflictResponse>? = null

    override fun fromJson(reader: JsonReader): Http400BadRequestWithRequireRecreateCartConflictResponse {
        reader.beginObject()

        var errors: List<WebCartError>? = null
        var checkout: Checkout? = null
        // All bits start set. Reading "errors" clears bit 0 and reading "checkout" clears bit 1,
        // so any bit still set marks a parameter that takes its default.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their whole value, so extra fields never
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    errors = errorsAdapter.fromJson(reader)
                    // -1 and 0xFFFFFFFE gives 0xFFFFFFFE. If "errors" is repeated, the later value
                    // wins and the mask does not change.
                    mask =
                        mask and
                        0xFFFFFFFE.toInt()
                }
                1 -> {
                    checkout = checkoutAdapter.fromJson(reader)
                    mask =
                        mask and
                        0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC means both bits are cleared, so no default is needed.
        if (mask == 0xFFFFFFFC.toInt()) {
            return Http400BadRequestWithRequireRecreateCartConflictResponse(
                errors = errors,
                checkout = checkout,
            )
        } else {
            // Example: if only "checkout" was read, the mask is 0xFFFFFFFD and bit 0 is still set,
            // so errors gets its declared default instead of the local null.
            val localConstructor: Constructor<Http400BadRequestWithRequireRecreateCartConflictResponse> =
                this.constructorRef ?: Http400BadRequestWithRequireRecreateCartConflictResponse::class.java.getDeclaredConstructor(
                        List::class.java,
                        Checkout::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                errors,
                checkout,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Http400BadRequestWithRequireRecreateCartConflictResponse?,
    ) {
        // A null top-level value is refused; wrap the adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errors")
        errorsAdapter.toJson(
            writer,
            value_.errors,
        )
        writer.name("checkout")
        checkoutAdapter.toJson(
            writer,
            value_.checkout,
        )
        writer.endObject()
    }

    /**
     * Capacity 78 is the exact length: 21 characters of prefix, 56 for the name and 1 for ')'.
     */
    override fun toString(): String =
        buildString(78) {
            append("GeneratedJsonAdapter(").append("Http400BadRequestWithRequireRecreateCartConflictResponse").append(')')
        }
}
