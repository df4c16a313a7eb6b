package keyevent

import android.view.KeyEvent
import androidx.compose.ui.node.DelegatableNode

/**
 * A node that consumes key events.
 */
public interface KeyEventConsumer : DelegatableNode {

    /**
     * Paired with onConsumeKeyEvent; neither has a default body, so an implementation supplies
     * both.
     */
    fun onPreviewConsumeKeyEvent(event: KeyEvent): Boolean

    fun onConsumeKeyEvent(event: KeyEvent): Boolean
}
