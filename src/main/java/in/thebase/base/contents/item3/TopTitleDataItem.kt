/*
 * Wraps an ItemInfoTopViewModel as a list entry typed by recycler_item_top_title_data; the private
 * constructor leaves create as the only way in.
 */
package `in`.thebase.base.contents.item3

import app.decoration.BaseDataItem
import app.item.ItemInfoTopViewModel
import `in`.thebase.base.R

class TopTitleDataItem private constructor(val viewModel: ItemInfoTopViewModel) : BaseDataItem(viewTypeId) {

    companion object FACTORY {
        val viewTypeId = R.id.recycler_item_top_title_data

        fun create(viewModel: ItemInfoTopViewModel) = TopTitleDataItem(viewModel)
    }
}
