package imagetransform

import android.graphics.Bitmap
import b6.i_2

// This file contains an interface for transforming images
interface ImageTransformation {

    // This function transforms an image
    suspend fun transform(input: Bitmap, size: i_2): Bitmap

    // This function provides a key for the transformation
    fun cacheKey(): String
}
