// Stand-in under a scrambled library name: Compose's androidx.compose.ui.graphics.ColorKt, whose
// Color(Long) the theme and BNPL files call as `r1_2.d(0xAARRGGBB)`. Hands on to the real function.
package h1

import androidx.compose.ui.graphics.Color

@Suppress("ClassName")
object r1_2 {
    /** Color(argb). */
    fun d(argb: Long): Color = Color(argb)
}
