package imagetransform

import android.graphics.Bitmap
import coil.size.Size

// This file contains an interface for transforming images
interface ImageTransformation {

    // This function transforms an image
    suspend fun transform(input: Bitmap, size: Size): Bitmap

    // This function provides a key for the transformation
    fun cacheKey(): String
}
