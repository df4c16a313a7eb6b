// Stand-in under a scrambled library name: Compose's androidx.compose.ui.unit.TextUnitKt, whose `sp`
// extensions the typography files call as `w_2.g(16)` and `w_2.e(0.15)`. Hands on to the real ones.
package q2

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Suppress("ClassName")
object w_2 {
    /** Int.sp */
    fun g(value: Int): TextUnit = value.sp

    /** Double.sp */
    fun e(value: Double): TextUnit = value.sp
}
