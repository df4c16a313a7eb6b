/*
 * Handles a click on one dropdown entry by reporting the item at its index and then collapsing the
 * menu.
 */
package app.checkout

import androidx.compose.runtime.MutableState

class DropdownItemClick(
    private val onItemSelected: (String) -> Unit,
    private val items: List<String>,
    private val index: Int,
    private val expanded: MutableState<Boolean>
) {
    fun onItemClick() {
        onItemSelected(items[index])
        // If items[index] throws because the index is out of range, this line is never reached and
        // the menu stays open.
        expanded.value = false
    }
}
