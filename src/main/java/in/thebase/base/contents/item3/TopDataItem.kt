/*
 * Wraps an ItemInfoTopViewModel as a list entry typed by recycler_item_top_data; the private
 * constructor makes create the only entry point.
 */
package `in`.thebase.base.contents.item3

import app.decoration.BaseDataItem
import app.item.ItemInfoTopViewModel
import `in`.thebase.base.R

class TopDataItem private constructor(val viewModel: ItemInfoTopViewModel): BaseDataItem(viewTypeId) {

    companion object FACTORY {
        val viewTypeId = R.id.recycler_item_top_data

        fun create(viewModel: ItemInfoTopViewModel) = TopDataItem(viewModel)
    }

}
