/*
 * Binds one label and its index to a composable lambda so the row can be rendered later.
 */
package app.checkout

import androidx.compose.runtime.Composable

class IndexedItemContent(
    private val content: @Composable (String, Int) -> Unit,
    private val item: String,
    private val index: Int
) {
    @Composable
    fun renderContent() {
        content(item, index)
    }
}
