package bnpl.changepayment

import androidx.compose.foundation.layout.p_2
import androidx.compose.runtime.Composable
import b1.i_2
import h1.r1_2
import h2.y_2
import m0.e3_2
import q2.h_2
import q2.w_2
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
            color = r1_2.d(0xFFFFFFFF),
            fontSize = w_2.g(16),
            fontWeight = y_2.b.a()
        )
    }
}
