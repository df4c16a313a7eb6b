package search

/**
 * Told when a search history row has been deleted, so the list can drop it.
 */
interface OnItemRemovedListener {
    fun onItemRemoved()
}
