package keyevent

import android.view.KeyEvent
import androidx.compose.ui.node.DelegatableNode as ModifierNode

/**
 * A node that consumes key events.
 */
public interface KeyEventConsumer : ModifierNode {

    /**
     * Paired with onConsumeKeyEvent; neither has a default body, so an implementation supplies
     * both.
     */
    fun onPreviewConsumeKeyEvent(event: KeyEvent): Boolean

    fun onConsumeKeyEvent(event: KeyEvent): Boolean
}
