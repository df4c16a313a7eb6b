/*
 * Wraps an ItemInfoTopViewModel as a list entry typed by the recycler_item_price_and_fav id;
 * creation goes through create because the constructor is private.
 */
package `in`.thebase.base.contents.item3

import app.decoration.BaseDataItem
import app.item.ItemInfoTopViewModel
import `in`.thebase.base.R

class PriceAndFavDataItem private constructor(val viewModel: ItemInfoTopViewModel) :
    BaseDataItem(viewTypeId) {

    companion object FACTORY {
        val viewTypeId = R.id.recycler_item_price_and_fav

        fun create(viewModel: ItemInfoTopViewModel) = PriceAndFavDataItem(viewModel)
    }

}
