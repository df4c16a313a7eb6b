package bnpl.changepayment

import androidx.compose.foundation.layout.p_2
import androidx.compose.runtime.Composable
import b1.i_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import m0.e3_2
import q2.h_2
import androidx.compose.ui.unit.sp
import y.i0_2

/**
 * The label is shown exactly as passed in. This class adds no formatting or fallback for an empty
 * string.
 */
class ChangePaymentButtonLabel(private val label: String) {

    /**
     * Declared as an i0_2 extension, so it is only callable inside that receiver scope.
     */
    @Composable
    fun i0_2.ButtonText() {
        e3_2.b(
            text = label,
            modifier = p_2.i(i_2.a_6, h_2.j(6)),
            color = Color(0xFFFFFFFF),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
