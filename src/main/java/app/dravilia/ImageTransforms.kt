package app.dravilia

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * The Glide transformations and the size that image loads share: a centre crop followed by
 * rounded corners, and the pixel size shop logos are loaded at.
 */
object ImageTransforms {
    private const val CORNER_RADIUS_PX = 8

    @JvmField
    val primary: Transformation<Bitmap> = CenterCrop()

    @JvmField
    val secondary: Transformation<Bitmap> = RoundedCorners(CORNER_RADIUS_PX)

    @JvmField
    val thumbnailCrop: Transformation<Bitmap> = primary

    @JvmField
    val thumbnailCorners: Transformation<Bitmap> = secondary

    const val width = 120

    const val height = 120
}
