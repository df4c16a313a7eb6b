/*
 * Keeps a label string and draws it as padded, semi-bold, white 16sp text inside a Row.
 */
package bnpl.changepayment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The label is set once at construction, so showing different text takes a new instance.
 */
class ChangePaymentButtonLabel(private val label: String) {

    /**
     * Declared as a RowScope extension, so it is only callable inside that receiver scope.
     */
    @Composable
    fun RowScope.ButtonText() {
        // Color(0xFFFFFFFF) is fully opaque white in ARGB, and the 6.dp padding applies on all
        // four sides.
        Text(
            text = label,
            modifier = Modifier.padding(6.dp),
            color = Color(0xFFFFFFFF),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
