/*
 * View holder for a shop row with four item images. bind first blanks each image view whose image
 * in the view model is null, then sets the view model and applies the bindings at once.
 */
package app.viewholder

import android.content.Context
import android.view.ViewGroup
import app.couponlist.ListShopViewModel
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.FourImageBinding

class ListShopViewHolder(context: Context, parent: ViewGroup) :
        BaseViewHolder<FourImageBinding>(
                context, parent, R.layout.view_list_shop) {

    /**
     * Holders are recycled, so an image view whose new value is null could otherwise keep the
     * previous row's drawable.
     */
    private fun clearEmptyImages(viewModel: ListShopViewModel) {
        if (viewModel.firstItemImage.get() == null) binding?.firstImage?.setImageDrawable(null)
        if (viewModel.secondItemImage.get() == null) binding?.secondImage?.setImageDrawable(null)
        if (viewModel.thirdItemImage.get() == null) binding?.thirdImage?.setImageDrawable(null)
        if (viewModel.fourthItemImage.get() == null) binding?.fourthImage?.setImageDrawable(null)
    }

    fun bind(viewModel: ListShopViewModel) {
        clearEmptyImages(viewModel)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
    }
}
