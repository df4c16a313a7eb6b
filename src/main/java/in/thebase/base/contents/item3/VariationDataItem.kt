/*
 * Wraps a VariationItem as a list entry typed by recycler_item_variation_data; the private
 * constructor makes create the only way to build one.
 */
package `in`.thebase.base.contents.item3

import app.couponlist.VariationItem
import app.decoration.BaseDataItem
import `in`.thebase.base.R

class VariationDataItem private constructor(val viewModel: VariationItem) :
    BaseDataItem(viewTypeId) {

    companion object FACTORY {
        val viewTypeId = R.id.recycler_item_variation_data

        fun create(viewModel: VariationItem) = VariationDataItem(viewModel)
    }

}
