/*
 * Builds the close icon for the completion screen's top bar. A tap sends a close tap analytics
 * event and then calls the onBack that CompletionBodyContent passes in.
 */
package accounttransfer.completed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.favoritefolder.BackButton
import app.analytics.event.CloseAccountTransferRequestCompletionEvent
import `in`.thebase.base.bnpl.R

class CloseIconButtonContent(private val onBack: () -> Unit) {
    @Composable
    fun drawCloseIcon() {
        // Keyed on onBack, this reuses one click lambda until the callback instance changes.
        val onCloseClick: () -> Unit = remember(onBack) {
            { this.dismissAndGoBack(onBack) }
        }
        BackButton(
            iconRes = R.drawable.ic_icon_close,
            onBackPressed = onCloseClick,
        )
    }

    private fun dismissAndGoBack(onBack: () -> Unit) {
        // The event is sent before onBack, so it goes out before navigation leaves the screen.
        CloseAccountTransferRequestCompletionEvent().tapEvent().send()
        onBack()
    }
}
