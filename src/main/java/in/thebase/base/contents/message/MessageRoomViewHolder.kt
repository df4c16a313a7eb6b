/*
 * Binds one row of the message room list and handles taps on it. bind stores the MessageRoomItem
 * as the binding's view model and computes a preview text, swapping in a placeholder when the
 * message has images but no text. The click handler set in init reads that stored model back, so a
 * tap does something only after bind has run. Opening a room also logs an analytics event with the
 * room, shop and item ids.
 */
package `in`.thebase.base.contents.message

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsManager
import app.analytics2.EventNameBuilder
import app.chat.message.MessageRoomItem
import app.ui.recycler.InflatedViewHolder
import `in`.thebase.base.R
import `in`.thebase.base.models.message.Message
import `in`.thebase.base.models.message.UserRoom
import ui.ItemHolderBinding

class MessageRoomViewHolder(context: Context, parent: ViewGroup) :
    InflatedViewHolder<ItemHolderBinding, MessageRoomItem>(context, parent, R.layout.view_message_room_list_item) {

    companion object {
        /**
         * Built once for the class, so every row shares one event name.
         */
        private val messageLinkEvent = EventNameBuilder.buildEventNameWithOption("tap", "messageLink")
    }

    init {
        binding.root.setOnClickListener { view -> onItemClick(context, view) }
    }

    private fun onItemClick(context: Context, view: View) {
        // Before the first bind, viewModel is null and the tap is ignored.
        binding.viewModel?.userRoom?.let {
            MessageActivity.start(
                context,
                it.shop,
                roomUniqueId = it.room.id
            )
            logMessageLinkEvent(it)
        }
    }

    private fun logMessageLinkEvent(userRoom: UserRoom) {
        val bundle = Bundle()
        bundle.putString("room_unique_id", userRoom.room.id)
        bundle.putString("shop_id", userRoom.shop.shopId)
        bundle.putString("item_id", userRoom.message.itemId)
        AnalyticsManager.logEvent(messageLinkEvent, bundle)
    }

    fun bind(data: MessageRoomItem) {
        val message: Message = data.userRoom.message
        val hasImages = message.hasImages
        val imageDeleted = message.imageDeleted
        val ownerType = message.ownerType
        var messageTextToShow = message.text ?: ""
        binding.viewModel = data
        // An image-only message shows a placeholder text instead
        if (messageTextToShow.isEmpty() && hasImages && imageDeleted != null) {
            messageTextToShow = if (imageDeleted) {
                context.getString(R.string.message_image_removed_message)
            } else {
                // ownerType 1 selects the received string; any other value selects the sent
                // string. For example, empty text, hasImages true, imageDeleted false and
                // ownerType 2 gives the sent placeholder.
                if (ownerType == 1) {
                    context.getString(R.string.message_image_received_message)
                } else {
                    context.getString(R.string.message_image_sent_message)
                }
            }
        }
        binding.name = messageTextToShow
        // Applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show the previous item's values.
        binding.executePendingBindings()
    }
}
