/*
 * Converts AppliItemImage to and from a JSON object with Moshi. fromJson records in a mask whether
 * image_flux appeared. If it did, the plain constructor is used. If it did not, a cached
 * default-arguments constructor applies the declared null default. toJson always writes the
 * image_flux name.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppliItemImageJsonAdapter(moshi: Moshi) : JsonAdapter<AppliItemImage>() {

    @Volatile
    private var constructorRef: Constructor<AppliItemImage>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("image_flux")
    private val imageFluxAdapter: JsonAdapter<AppliImageUrl> = moshi.adapter(
        AppliImageUrl::class.java,
        emptySet(),
        "imageFlux",
    )

    override fun fromJson(reader: JsonReader): AppliItemImage {
        var mask: Int = ALL_SET
        var imageFluxOrNull: AppliImageUrl? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                IMAGE_FLUX -> {
                    imageFluxOrNull = imageFluxAdapter.fromJson(reader)
                    // imageFlux is parameter 0, so -2 clears bit 0; seeing the key, even with a
                    // null value, turns -1 into -2.
                    mask = mask and IMAGE_FLUX_MASK
                }

                -1 -> {
                    // An unknown name is not consumed by selectName, so it and its value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // The key was present, so the value read is passed straight to the plain constructor.
        if (mask == IMAGE_FLUX_MASK) {
            return AppliItemImage(
                imageFlux = imageFluxOrNull,
            )
        }

        // Omitted parameters are filled in by the synthetic default-arguments constructor.
        val localConstructor: Constructor<AppliItemImage> = this.constructorRef
            ?: AppliItemImage::class.java.getDeclaredConstructor(
                AppliImageUrl::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }

        // The key was absent, so mask stays -1 and the constructor substitutes imageFlux's
        // declared default null; the trailing null fills the marker.
        return localConstructor.newInstance(
            imageFluxOrNull,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppliItemImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image_flux")
        imageFluxAdapter.toJson(writer, value_.imageFlux)

        writer.endObject()
    }

    /**
     * 36 is 21 prefix characters, 14 for AppliItemImage and the closing parenthesis.
     */
    override fun toString(): String =
        buildString(capacity = 36) {
            append("GeneratedJsonAdapter(").append("AppliItemImage").append(')')
        }

    companion object {
        private const val IMAGE_FLUX: Int = 0
        private const val IMAGE_FLUX_MASK: Int = -2
        private const val ALL_SET: Int = -1
    }
}
