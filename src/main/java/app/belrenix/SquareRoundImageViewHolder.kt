/*
 * Sets an ImageItem as the view model of a square rounded-image layout. It then runs pending
 * bindings immediately, so the new image applies before the row is drawn.
 */
package app.belrenix

import android.content.Context
import android.view.ViewGroup
import app.couponlist.ImageItem
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.SquareImageBinding

class SquareRoundImageViewHolder(context: Context, parent: ViewGroup)
    : BaseViewHolder<SquareImageBinding>(context, parent, R.layout.view_square_round_item_image) {

    fun bindViewModel(viewModel: ImageItem) {
        if (binding != null) {
            binding.setViewModel(viewModel)
        }
        binding?.executePendingBindings()
    }
}
