/*
 * A single composable that stacks a centred message above a full-width button. The button only
 * calls onClickBackToMyPage, so the caller decides what leaving the screen does.
 */
package app.bnpl.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.thebase.base.bnpl.R

/**
 * Shown in place of the payment slip while the payment is being confirmed: nothing to retry, only
 * the way back to My page.
 */
object PaymentErrorScreen {
    @Composable
    fun ShowErrorScreen(modifier: Modifier = Modifier, onClickBackToMyPage: () -> Unit) {
        // The caller's modifier comes first, so its size and placement apply before this column's
        // full width and its 24 dp side padding.
        Column(
            modifier = modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // TextAlign.Center centres each line within the text's own width; the column's
            // CenterHorizontally places the text block itself.
            Text(
                text = stringResource(R.string.renretec_error_text_confirming_payment),
                color = Color(0xFF212129),
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
            )
            // This starts from a new Modifier, not the caller's, so the caller's modifier shapes
            // only the column. The top padding keeps 24 dp between the message and the button.
            Button(
                onClick = onClickBackToMyPage,
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                shape = RoundedCornerShape(2.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF00B8C3)),
            ) {
                Text(text = stringResource(R.string.renretec_button_back_to_my_page))
            }
        }
    }
}
