/*
 * Wraps an ItemInfoTopViewModel as a list row tagged with the after-sale resource id, which
 * ItemInfoAdapter uses to pick AfterSaleViewHolder.
 */
package `in`.thebase.base.contents.item3

import app.decoration.BaseDataItem
import `in`.thebase.base.R
import app.item.ItemInfoTopViewModel

class AfterSaleData private constructor(val viewModel: ItemInfoTopViewModel) : BaseDataItem(
    viewType
) {
    companion object {
        val viewType: Int
            get() = R.id.recycler_item_after_sale_data

        /**
         * The constructor is private, so rows are built only here.
         */
        fun create(viewModel: ItemInfoTopViewModel): AfterSaleData {
            return AfterSaleData(viewModel)
        }
    }
}
