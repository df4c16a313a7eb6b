package result

import app.ui.recycler.ListItemModel

/**
 * One page of the news list as NewsViewModel2 builds it: the rows to add and whether this page is
 * the last one.
 */
data class NewsResult(val isLastPage: Boolean, val items: List<ListItemModel>) {

    val isEmpty: Boolean
        get() = items.isEmpty()
}
