/*
 * Takes one snapshot of screen facts at construction: the window size from DeviceSizeProvider, the
 * build model and the display density values, none of which update later.
 */
package app.bnpl

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import java.math.BigDecimal
import java.math.RoundingMode

class DeviceInfo2(context: Context) {

    private val deviceSize = DeviceSizeProvider.getDeviceSize(context)

    val width: Int? = deviceSize.width
    val height: Int? = deviceSize.height

    val model: String = Build.MODEL

    private val displayMetrics: DisplayMetrics = context.resources.displayMetrics

    /**
     * The float goes through its string form so BigDecimal keeps the printed digits, then is
     * truncated to two places, e.g. 440.876 becomes 440.87; scaledDensity below is not rounded.
     */
    val xdpi: Double = BigDecimal(displayMetrics.xdpi.toString())
        .setScale(2, RoundingMode.DOWN)
        .toDouble()
    val ydpi: Double = BigDecimal(displayMetrics.ydpi.toString())
        .setScale(2, RoundingMode.DOWN)
        .toDouble()
    val scaledDensity: Double = BigDecimal(displayMetrics.scaledDensity.toString())
        .toDouble()
}
