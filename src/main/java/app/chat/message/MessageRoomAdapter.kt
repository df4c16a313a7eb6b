/*
 * Creates and binds rows for a message-room list. It handles only the MessageRoomItem view type
 * itself and passes every other view type to RecyclerDataAdapter.
 */
package app.chat.message

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.RecyclerDataAdapter
import `in`.thebase.base.contents.message.MessageRoomViewHolder

class MessageRoomAdapter(context: Context) : RecyclerDataAdapter(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            MessageRoomItem.layoutId -> {
                MessageRoomViewHolder(getContext(), parent)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            MessageRoomItem.layoutId -> {
                // Both casts assume that the holder created for this view type and the item at
                // this position agree; a mismatch throws ClassCastException.
                val messageRoomViewHolder = holder as MessageRoomViewHolder
                val messageRoomItem = getItemAt(position) as MessageRoomItem
                messageRoomViewHolder.bind(messageRoomItem)
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }
}
