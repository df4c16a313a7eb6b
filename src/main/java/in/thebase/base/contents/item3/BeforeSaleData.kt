/*
 * Wraps an ItemInfoTopViewModel as a list row tagged with the before-sale resource id, which
 * ItemInfoAdapter matches to BeforeSaleViewHolder.
 */
package `in`.thebase.base.contents.item3

import app.decoration.BaseDataItem
import `in`.thebase.base.R
import app.item.ItemInfoTopViewModel

class BeforeSaleData private constructor(val viewModel: ItemInfoTopViewModel) : BaseDataItem(
    viewType
) {
    companion object {
        val viewType: Int
            get() = R.id.recycler_item_before_sale_data

        /**
         * The constructor is private, so rows come only from here.
         */
        fun create(viewModel: ItemInfoTopViewModel): BeforeSaleData {
            return BeforeSaleData(viewModel)
        }
    }
}
