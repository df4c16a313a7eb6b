/*
 * Wraps an ItemInfoTopViewModel as a list row tagged with the BNPL banner resource id, which
 * ItemInfoAdapter matches to BnplBannerViewHolder.
 */
package `in`.thebase.base.contents.item3

import app.decoration.BaseDataItem
import `in`.thebase.base.R
import app.item.ItemInfoTopViewModel

class BnplBannerData private constructor(val viewModel: ItemInfoTopViewModel) : BaseDataItem(
    viewType
) {
    companion object {
        val viewType: Int
            get() = R.id.recycler_item_bnpl_banner

        /**
         * The constructor is private, so rows come only from here.
         */
        fun create(viewModel: ItemInfoTopViewModel): BnplBannerData {
            return BnplBannerData(viewModel)
        }
    }
}
