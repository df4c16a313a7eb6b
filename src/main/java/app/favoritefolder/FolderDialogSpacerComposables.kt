/*
 * Supplies spacing pieces for a folder dialog: a 32dp vertical gap usable as a lazy-list item, and
 * an empty composable.
 */
package app.favoritefolder

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object FolderDialogSpacerComposables {
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(32.dp))
    }

    /**
     * This is a no-op for slots that require content but should draw nothing.
     */
    val emptyContent: @Composable () -> Unit = {}
}
