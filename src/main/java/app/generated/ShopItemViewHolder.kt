/*
 * Binds a ShopItemViewModel into the view_shop_item layout. When the follow-button flag is on, it
 * records the row index for analytics first, and the same flag also sets the binding's checked
 * value.
 */
package app.generated

import android.content.Context
import android.view.ViewGroup
import app.binding.ItemBindingBase
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.start.R

class ShopItemViewHolder(context: Context, parent: ViewGroup,
                         private val showFollowButton: Boolean)
    : BaseViewHolder<ItemBindingBase>(context, parent, R.layout.view_shop_item) {
    fun bind(viewModel: ShopItemViewModel, position: Int) {
        if (showFollowButton) viewModel.trackPopularShopPosition(position)
        binding.setViewModel(viewModel)
        binding.setChecked(showFollowButton)
        // Applies the new values now rather than on the next frame, so a recycled row does not
        // briefly show the shop it held before.
        binding.executePendingBindings()
    }
}
