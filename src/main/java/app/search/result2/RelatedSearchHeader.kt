/*
 * A list item with no data that marks the related-search header row, typed by a resource id.
 */
package app.search.result2

import app.ui.recycler.ListItemModel
import `in`.thebase.base.R

class RelatedSearchHeader : ListItemModel(viewType) {
    companion object {
        val viewType: Int
            get() = R.id.search_result_title_header
    }
}
