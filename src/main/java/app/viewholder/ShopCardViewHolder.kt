/*
 * View holder for a shop card with four item images. bind sets the view model, blanks each image
 * view whose image is null, then applies pending bindings at once.
 */
package app.viewholder

import android.content.Context
import android.view.ViewGroup
import app.couponlist.ShopCardViewModel
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.ImageListBinding

class ShopCardViewHolder(context: Context, parent: ViewGroup) :
        BaseViewHolder<ImageListBinding>(
                context, parent, R.layout.view_shop_card) {

    /**
     * Recycled holders could otherwise keep an earlier shop's drawable in a slot whose new image
     * is null.
     */
    private fun clearEmptyImages(shopViewModel: ShopCardViewModel) {
        if (shopViewModel.firstItemImages.get() == null) binding?.firstImage?.setImageDrawable(null)
        if (shopViewModel.secondItemImages.get() == null) binding?.secondImage?.setImageDrawable(null)
        if (shopViewModel.thirdItemImages.get() == null) binding?.thirdImage?.setImageDrawable(null)
        if (shopViewModel.fourthItemImages.get() == null) binding?.fourthImage?.setImageDrawable(null)
    }

    fun bind(shopViewModel: ShopCardViewModel) {
        binding?.setItem(shopViewModel)
        // Clearing here falls between setItem and executePendingBindings, so the image views are
        // blanked before the pending binding values are applied.
        clearEmptyImages(shopViewModel)
        binding?.executePendingBindings()
    }
}
