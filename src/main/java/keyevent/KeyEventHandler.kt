package keyevent

import android.view.KeyEvent
import androidx.compose.ui.node.DelegatableNode

/**
 * A node that handles key events.
 */
public interface KeyEventHandler : DelegatableNode {

    /**
     * Paired with onKeyEvent; neither has a default body, so an implementation supplies both.
     */
    fun onPreviewKeyEvent(event: KeyEvent): Boolean

    fun onKeyEvent(event: KeyEvent): Boolean
}
