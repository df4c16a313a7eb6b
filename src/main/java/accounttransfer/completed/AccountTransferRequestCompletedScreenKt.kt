/*
 * Shows the screen confirming that an account transfer request was sent. On first composition it
 * sends a view analytics event. It then draws a Scaffold whose top bar comes from
 * CompletionBodyContent and whose body comes from CompletionScaffoldContent, and both get the same
 * onBack callback. NoticeSection is the grey boxed note that the body places under its icon.
 */
package accounttransfer.completed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics.event.AccountTransferRequestCompletionEvent
import app.ui.theme.AppTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text

@Composable
fun AccountTransferRequestCompletionScreen(onBack: () -> Unit) {
    // remember keeps this flag across recompositions, so after the first send the effect's check
    // reads false.
    val screenVisible = remember { mutableStateOf(true) }
    // The key is the remembered state holder, which keeps its identity across recompositions. The
    // effect therefore starts when the screen enters composition, and the flag stops a second send
    // if it runs again.
    LaunchedEffect(key1 = screenVisible) {
        if (screenVisible.value) {
            val event = AccountTransferRequestCompletionEvent()
            val viewEvent = event.viewEvent()
            viewEvent.send()
            screenVisible.value = false
        }
    }
    AppTheme {
        Scaffold(
            topBar = { CompletionBodyContent(onBack).drawBody() },
            content = { paddingValues -> CompletionScaffoldContent(onBack).drawScaffoldContent(paddingValues) }
        )
    }
}

@Composable
fun NoticeSection(modifier: Modifier = Modifier, noticeText: String) {

    // The caller's modifier comes first, so padding passed in stays outside the clipped grey
    // background.
    Box(modifier = modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(2.dp))
        .background(Color(0xFFEDF0F0))) {
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
            // The marker and the notice are separate Texts in a Row, so wrapped notice lines stay
            // indented beside the marker.
            Text(text = "※", color = Color(0xFF212129), fontSize = 10.sp)
            Text(
                text = noticeText,
                modifier = Modifier.padding(start = 4.dp),
                style = TextStyle(Color(0xFF212129),
                    fontSize = 10.sp
                )
            )
        }
    }
}

/**
 * The callback does nothing, but the LaunchedEffect above still runs and sends the view event when
 * this is rendered.
 */
@Composable
fun AccountTransferRequestCompletedScreenPreview() {
    AccountTransferRequestCompletionScreen({})
}
