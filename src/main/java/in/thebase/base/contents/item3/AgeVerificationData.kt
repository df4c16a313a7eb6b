/*
 * Wraps an ItemInfoTopViewModel as a list row tagged with the age-verification resource id, which
 * ItemInfoAdapter matches to AgeVerificationViewHolder.
 */
package `in`.thebase.base.contents.item3

import app.decoration.BaseDataItem
import `in`.thebase.base.R
import app.item.ItemInfoTopViewModel

class AgeVerificationData private constructor(val viewModel: ItemInfoTopViewModel) : BaseDataItem(
    viewType
) {
    companion object {
        val viewType: Int
            get() = R.id.recycler_item_age_verification_data

        /**
         * The constructor is private, so rows come only from here.
         */
        fun create(viewModel: ItemInfoTopViewModel): AgeVerificationData {
            return AgeVerificationData(viewModel)
        }
    }
}
