package app.deeplink

import android.graphics.Bitmap

/**
 * Utility for cropping bitmaps by percentage.
 */
object BitmapCropper {

    /**
     * Crops a bitmap using percentage offsets.
     *
     * @param source The source bitmap
     * @param left The left offset as a percentage (0-100)
     * @param top The top offset as a percentage (0-100)
     * @param right The right offset as a percentage (0-100)
     * @param bottom The bottom offset as a percentage (0-100)
     * @return A new cropped bitmap
     */
    fun crop(source: Bitmap, left: Int, top: Int, right: Int, bottom: Int): Bitmap {
        val bitmapWidth = source.width
        val bitmapHeight = source.height

        // Integer division truncates. With width 200, left 10 and right 20, x is 20 and the
        // cropped width is 200 - 40 - 20 = 140.
        val left = left * bitmapWidth / 100
        val top = top * bitmapHeight / 100
        val vertical = right * bitmapWidth / 100
        val horizontal = bottom * bitmapHeight / 100

        // Left plus right, or top plus bottom, must stay below 100. Otherwise the size is zero or
        // negative and createBitmap throws.
        return Bitmap.createBitmap(
            source,
            left,
            top,
            bitmapWidth - vertical - left,
            bitmapHeight - horizontal - top
        )
    }
}
