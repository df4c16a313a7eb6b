/*
 * View holder for an item card: bind gives the ItemCardViewModel to the data binding and runs
 * executePendingBindings so the view updates now, not on the next frame.
 */
package app.viewholder

import android.content.Context
import android.view.ViewGroup
import app.couponlist.ItemCardViewModel
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.ItemCardBinding2

class ItemCardViewHolder(context: Context, parent: ViewGroup?) :
        BaseViewHolder<ItemCardBinding2>(
                context, parent, R.layout.view_item_card) {

    fun bind(viewModel: ItemCardViewModel) {
        binding?.setItem(viewModel)
        binding?.executePendingBindings()
    }
}
