/*
 * View holder for a selectable item card: bind sets a FavoriteButton as the binding's item and
 * applies pending bindings at once.
 */
package app.viewholder

import android.content.Context
import android.view.ViewGroup
import app.couponlist.FavoriteButton
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.CheckBoxBinding

class SelectableItemCardViewHolder(context: Context, parent: ViewGroup?) :
        BaseViewHolder<CheckBoxBinding>(
                context, parent, R.layout.view_selectable_item_card) {

    fun bind(viewModel: FavoriteButton) {
        binding.setItem(viewModel)
        binding.executePendingBindings()
    }
}
