/*
 * Maps each row's view type to a holder and binds each holder to the data at its position. For
 * message rows the view type is the layout id, so the holder that is chosen matches the layout the
 * row asks for. Spacer and unread-line rows use ids that come from their own models. Any other
 * type, in both methods, falls back to RecyclerDataAdapter.
 */
package app.chat.message

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.navigation3.AppNavigator
import app.ui.recycler.RecyclerDataAdapter
import `in`.thebase.base.R

/**
 * The rows of a message room: spacers, the unread line and one row per message, each message row
 * in the layout its MessageListData names as view type.
 */
class MessageListAdapter(context: Context, private val navigation: AppNavigator) : RecyclerDataAdapter(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = getContext()
        return when (viewType) {
            // Message view types are layout ids, as MessageListData picks them; only the shop's
            // text holder is given the navigator.
            R.layout.view_message_layout_text_own -> OwnTextMessageViewHolder(context, parent)
            R.layout.view_message_layout_item_own -> OwnMessageViewHolder(context, parent)
            R.layout.view_message_layout_text_shop -> ShopTextMessageViewHolder(context, parent, navigation)
            R.layout.view_message_layout_text_system -> SystemTextMessageViewHolder(context, parent)
            MessageSpaceViewModel.getRecyclerSpaceId() -> MessageSpaceViewHolder(context, parent)
            // The unread line has no data to bind, so an anonymous holder over the inflated layout
            // is enough. In onBindViewHolder it matches no branch and goes to super.
            UnreadLineItemModel.getUnreadLineId() -> object : RecyclerView.ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.view_message_unread_line, parent, false)) {}
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItemAt(position)
        when {
            // Checked before the generic branch, so this holder is bound only with a
            // MessageItemViewModel; any other data at that position leaves it unbound.
            holder is OwnMessageViewHolder -> (data as? MessageItemViewModel)?.let { holder.bind(it) }
            // The unchecked cast assumes that every BindingViewHolder used here takes
            // MessageListData.
            holder is BindingViewHolder<*, *> && data is MessageListData ->
                (holder as BindingViewHolder<*, MessageListData>).bind(data)
            // A plain cast: the row at this position must be a MessageSpaceViewModel, or a
            // ClassCastException is thrown.
            holder is MessageSpaceViewHolder -> holder.bind(data as MessageSpaceViewModel)
            else -> super.onBindViewHolder(holder, position)
        }
    }
}
