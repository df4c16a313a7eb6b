/*
 * Builds one dropdown menu row per index, with a divider after each row. The text shown comes from
 * labels, but a click reports the entry at the same index in items, so both lists need at least
 * index + 1 elements.
 */
package app.checkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.favoritefolder.Divider

class IndexedItemsContent(
    private val labels: List<String>,
    private val content: @Composable (String, Int) -> Unit,
    private val onItemSelected: (String) -> Unit,
    private val items: List<String>,
    private val expanded: MutableState<Boolean>
) {
    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        val label = labels[index]
        // Each row gets its own click handler, which captures this row's index and the shared
        // expanded state.
        val onItemClick = DropdownItemClick(
            onItemSelected, items, index, expanded
        )
        DropdownMenuItem(
            text = {
                IndexedItemContent(
                    content,
                    label,
                    index
                ).renderContent()
            },
            onClick = onItemClick::onItemClick,
            colors = MenuDefaults.itemColors()
        )
        Divider()
    }
}
