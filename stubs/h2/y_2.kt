// Stand-in under a scrambled library name: Compose's androidx.compose.ui.text.font.FontWeight, whose
// companion weights the typography files read as `y_2.b.g()` and the like. Hands on to the real ones.
package h2

import androidx.compose.ui.text.font.FontWeight

@Suppress("ClassName")
object y_2 {
    /** FontWeight.Companion */
    @JvmField
    val b = Weights

    object Weights {
        fun a(): FontWeight = FontWeight.Bold
        fun f(): FontWeight = FontWeight.Normal
        fun g(): FontWeight = FontWeight.Medium
        fun h(): FontWeight = FontWeight.SemiBold
    }
}
