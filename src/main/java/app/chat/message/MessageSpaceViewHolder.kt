/*
 * Inflates the spacer row layout and binds a MessageSpaceViewModel to it.
 */
package app.chat.message

import android.content.Context
import android.view.ViewGroup
import app.ui.recycler.InflatedViewHolder
import `in`.thebase.base.R
import ui.SimpleItemBinding

class MessageSpaceViewHolder(ctx: Context, parent: ViewGroup):
    InflatedViewHolder<SimpleItemBinding, MessageSpaceViewModel>(
        ctx, parent, R.layout.view_message_layout_space) {

    fun bind(viewModel: MessageSpaceViewModel) {
        binding.viewModel = viewModel
        // Applies the new view model now rather than on the next frame, so a recycled row shows no
        // stale values.
        binding.executePendingBindings()
    }
}
