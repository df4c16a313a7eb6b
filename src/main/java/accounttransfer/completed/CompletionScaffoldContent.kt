/*
 * Draws the area below the top bar as a centred white column. It holds a bold heading, a check
 * icon, a NoticeSection and a full-width close button, stacked from top to bottom with fixed gaps
 * of 48dp and 24dp. The close button takes the same path as the top bar's icon: it sends the close
 * tap event and then calls onBack. Both ways out are recorded with the same event.
 */
package accounttransfer.completed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics.event.CloseAccountTransferRequestCompletionEvent
import `in`.thebase.base.bnpl.R

class CompletionScaffoldContent(private val onBack: () -> Unit) {
    @Composable
    fun drawScaffoldContent(paddingValues: PaddingValues) {
        // The Scaffold padding is applied before the size and background, so the white fill starts
        // below the top bar instead of under it.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(Color(0xFFFFFFFF)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.account_transfer_request_completed_text_applied_for_account_transfer),
                modifier = Modifier
                    .padding(top = 48.dp),
                color = Color(0xFF212129),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // A null contentDescription marks the check mark as decorative for accessibility, and
            // the heading above carries the message.
            Image(
                painter = painterResource(id = R.drawable.ic_circle_check), contentDescription = null,
                modifier = Modifier.padding(top = 48.dp).size(48.dp)
            )
            // The 24dp side margins match the button's, so the notice box and the button line up
            // at both edges.
            NoticeSection(
                Modifier.padding(start = 24.dp, top = 48.dp, end = 24.dp),
                stringResource(R.string.account_transfer_request_completed_text_notice)
            )
            // Keyed on onBack, this gives the Button a stable onClick until the callback changes.
            val onBackClick = remember(onBack) {
                {
                    dismissAndGoBack(onBack)
                }
            }
            // fillMaxWidth runs before the padding, so the button spans the full width minus 24dp
            // on each side.
            Button(
                onClick = onBackClick,
                content = { Text(text = stringResource(R.string.account_transfer_request_completed_button_close)) },
                shape = RoundedCornerShape(2.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 24.dp, end = 24.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF00B8C3),
                    disabledContainerColor = Color(0xFFCEEFEB)
                )
            )
        }
    }

    /**
     * This matches the top bar icon's handler: the close tap event is sent first, then onBack
     * runs.
     */
    private fun dismissAndGoBack(onBack: () -> Unit) {
        CloseAccountTransferRequestCompletionEvent().tapEvent().send()
        onBack()
    }
}
