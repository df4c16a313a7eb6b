/*
 * Glide bitmap transformation that passes each loaded bitmap to BitmapCropper.crop with fixed
 * arguments, ignoring the pool and requested size; createTransform wraps one in RequestOptions.
 */
package app.feature2

import android.graphics.Bitmap
import app.deeplink.BitmapCropper
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.nio.charset.Charset
import java.security.MessageDigest

class FeatureImageTransform : BitmapTransformation() {
    
    companion object TransformFactory {
        // Cache key of this transformation
        private val ID = "javaClass"
        private val ID_BYTES = ID.toByteArray(Charset.forName("UTF-8"))
        
        fun createTransform(): RequestOptions {
            return RequestOptions.bitmapTransform(FeatureImageTransform())
        }
    }
    
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The disk cache key holds only the constant ID bytes, so every instance shares cached
        // results.
        messageDigest.update(ID_BYTES)
    }
    
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return BitmapCropper.crop(toTransform, 0, 15, 0, 39)
    }
    
    /**
     * All instances are equal and share ID's hash, keeping equals and hashCode consistent so Glide
     * treats them as one transformation in its memory cache.
     */
    override fun equals(other: Any?): Boolean {
        return other is FeatureImageTransform
    }
    
    override fun hashCode(): Int {
        return ID.hashCode()
    }
}
