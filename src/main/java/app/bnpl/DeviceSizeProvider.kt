/*
 * Measures the screen through the window service and picks the API by platform level: from Android
 * R it reads the current window's bounds, and on earlier versions the default display's real size.
 */
package app.bnpl

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager

internal object DeviceSizeProvider {
    fun getDeviceSize(context: Context): DeviceSize =
        queryDeviceSize(context)

    @Suppress("DEPRECATION")
    private fun queryDeviceSize(context: Context): DeviceSize {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = windowManager?.currentWindowMetrics
            val bounds = metrics?.bounds
            DeviceSize(
                width = bounds?.width(),
                height = bounds?.height()
            )
        } else {
            // Here the Point starts at 0,0, so a missing window manager or display gives zero
            // sizes rather than nulls, unlike the R branch.
            val display = windowManager?.defaultDisplay
            val size = Point()
            display?.getRealSize(size)
            DeviceSize(
                width = size.x,
                height = size.y
            )
        }
    }
}
