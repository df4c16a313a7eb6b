/*
 * Wraps an ItemInfoTopViewModel as a list row tagged with its own resource id, which
 * ItemInfoAdapter matches to ButtonsViewHolder rather than a same-named holder.
 */
package `in`.thebase.base.contents.item3

import app.decoration.BaseDataItem
import `in`.thebase.base.R
import app.item.ItemInfoTopViewModel

class OnSaleTypeInSummaryData private constructor(val viewModel: ItemInfoTopViewModel) : BaseDataItem(
    viewType
) {
    companion object {
        val viewType: Int
            get() = R.id.recycler_item_on_sale_type_in_summary_data

        /**
         * The constructor is private, so rows come only from here.
         */
        fun create(viewModel: ItemInfoTopViewModel): OnSaleTypeInSummaryData {
            return OnSaleTypeInSummaryData(viewModel)
        }
    }
}
