/*
 * Base row model: passes the view type to ListItemModel and gives subclasses a no-op
 * bindItem(index) hook.
 */
package app.search2

import app.ui.recycler.ListItemModel

open class SearchSuggestItem(viewType: Int) : ListItemModel(viewType) {

    open fun bindItem(index: Int) {
    }
}
