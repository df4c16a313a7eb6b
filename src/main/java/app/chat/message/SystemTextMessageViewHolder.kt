/*
 * Binds a system message row by setting the list data on the binding and applying it at once,
 * before the row is laid out.
 */
package app.chat.message

import android.content.Context
import android.view.ViewGroup
import `in`.thebase.base.R
import ui.ContainerBinding

class SystemTextMessageViewHolder(context: Context, parent: ViewGroup)
    : BindingViewHolder<ContainerBinding, MessageListData>(context, parent, R.layout.view_message_layout_text_system) {

    override fun bind(data: MessageListData) {
        binding.setInfo(data)
        binding.executePendingBindings()
    }
}
