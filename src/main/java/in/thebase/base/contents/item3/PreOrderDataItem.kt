/*
 * Wraps an ItemInfoTopViewModel as a list entry whose view type is the
 * recycler_item_pre_order_data id; the private constructor leaves create as the only way to build
 * one.
 */
package `in`.thebase.base.contents.item3

import app.decoration.BaseDataItem
import app.item.ItemInfoTopViewModel
import `in`.thebase.base.R

class PreOrderDataItem private constructor(val viewModel: ItemInfoTopViewModel) :
    BaseDataItem(viewTypeId) {

    companion object FACTORY {
        val viewTypeId = R.id.recycler_item_pre_order_data

        fun create(viewModel: ItemInfoTopViewModel) = PreOrderDataItem(viewModel)
    }
}
