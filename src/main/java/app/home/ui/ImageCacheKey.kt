/*
 * A Coil transformation that crops each decoded bitmap through BitmapCropper with fixed arguments
 * and provides the cache key for the result. Every instance compares equal, whatever its cacheKey.
 */
package app.home.ui

import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation
import app.deeplink.BitmapCropper

class ImageCacheKey(override val cacheKey: String) : Transformation {

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        return BitmapCropper.crop(input, 0, 15, 0, 39)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ImageCacheKey) return false
        return true
    }

    override fun hashCode(): Int {
        return ImageCacheKey::class.java.hashCode()
    }
}
