package app.chat.message

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.navigation3.AppNavigator
import app.ui.recycler.RecyclerData
import `in`.thebase.base.R
import `in`.thebase.base.models.message.Message

/**
 * One message row of the message list. Its view type is the layout that shows it, chosen by who
 * sent the message and what it carries: the customer's own text or item, the shop's text, or a
 * system notice.
 */
open class MessageListData(
    message: Message,
    iconImage: String? = null,
    val isShowDateTime: Boolean = true,
    private val navigation: AppNavigator
) : RecyclerData(viewTypeOf(message)) {

    val message = ObservableField(message)
    val iconImage = ObservableField<String>(iconImage)
    val imageDeleted = ObservableBoolean(message.imageDeleted == true || message.images.any { it.isDeleted })

    /**
     * Set while the row stands for a message that has not reached the server (a failed send).
     */
    val selected = ObservableBoolean(false)

    /**
     * Called with the row's message when a failed row is tapped.
     */
    var clickListener: ((Message) -> Unit)? = null

    /**
     * A failed row hands its message to clickListener; any other row opens its first image, unless
     * that image was deleted.
     */
    fun onItemClick(view: View) {
        val current = message.get() ?: return
        clickListener?.let {
            it(current)
            return
        }
        val image = current.images.firstOrNull() ?: return
        if (imageDeleted.get()) return
        navigation.openImageMessage(view.context, current.id, current.roomUniqueId, image.id, image.url,
            current.ownerType == Message.OWNER_CUSTOMER)
    }

    companion object {
        private fun viewTypeOf(message: Message): Int = when {
            message.ownerType == Message.OWNER_SYSTEM -> R.layout.view_message_layout_text_system
            message.ownerType != Message.OWNER_CUSTOMER -> R.layout.view_message_layout_text_shop
            message.type == Message.TYPE_ITEM -> R.layout.view_message_layout_item_own
            else -> R.layout.view_message_layout_text_own
        }
    }
}
