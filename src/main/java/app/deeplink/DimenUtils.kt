/*
 * Resolves a dimension resource to an integer pixel size using the context's resources.
 */
package app.deeplink

import android.content.Context

object DimenUtils {
    @JvmStatic
    fun getDimenPixelSize(context: Context, dimenRes: Int): Int {
        return context.resources.getDimensionPixelSize(dimenRes)
    }
}
