/*
 * List model for a text header row, identified by the recycler_shop_text id.
 */
package app.generated

import app.ui.recycler.ListItemModel
import `in`.thebase.base.R

class ShopTextHeaderItem
    : ListItemModel(VIEW_TYPE) {
    companion object {
        private val VIEW_TYPE = R.id.recycler_shop_text

        val viewType: Int
            get() = VIEW_TYPE
    }
}
