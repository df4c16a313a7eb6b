/*
 * Wraps an ItemInfoTopViewModel as a list entry typed by recycler_item_top_images_data, built only
 * through create since the constructor is private.
 */
package `in`.thebase.base.contents.item3

import app.decoration.BaseDataItem
import app.item.ItemInfoTopViewModel
import `in`.thebase.base.R

class TopImagesDataItem private constructor(val viewModel: ItemInfoTopViewModel) : BaseDataItem(viewTypeId) {

    companion object FACTORY {
        val viewTypeId = R.id.recycler_item_top_images_data

        fun create(viewModel: ItemInfoTopViewModel) = TopImagesDataItem(viewModel)
    }

}
