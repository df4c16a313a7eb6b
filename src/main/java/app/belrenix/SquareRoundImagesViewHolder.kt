/*
 * Sets a SquareImageViewModel on the rounded images layout and forces its pending bindings to run
 * immediately. With no binding, nothing happens.
 */
package app.belrenix

import android.content.Context
import android.view.ViewGroup
import app.couponlist.SquareImageViewModel
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.SquareImageBinding2

class SquareRoundImagesViewHolder(context: Context, parent: ViewGroup)
    : BaseViewHolder<SquareImageBinding2>(context, parent, R.layout.view_square_round_item_images) {

    fun bindViewModel(viewModel: SquareImageViewModel) {
        if (binding != null) {
            binding.setViewModel(viewModel)
            binding.executePendingBindings()
        }
    }
}
