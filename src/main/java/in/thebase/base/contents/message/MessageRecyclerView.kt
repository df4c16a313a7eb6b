/*
 * Displays a chat message list with a reversed LinearLayoutManager, so adapter index 0 is drawn at
 * the bottom and scrollToPosition(0) shows the newest end. setUpAdapter must run before anything
 * else, since it fills the lateinit navigation and messageAdapter and seeds three
 * MessageSpaceViewModel spacers that the fixed insert index 2 relies on. The replace, remove,
 * image and resend methods scan the adapter's items for a MessageListData whose message matches,
 * and they are synchronized on this view.
 */
package `in`.thebase.base.contents.message

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.MessageListAdapter
import app.chat.message.MessageListData
import app.chat.message.MessageSpaceViewModel
import app.chat.message.UnreadLineItemModel
import app.navigation3.AppNavigator
import `in`.thebase.base.R
import `in`.thebase.base.models.message.Message
import `in`.thebase.base.models.message.MessageImage

class MessageRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    lateinit var messageAdapter: MessageListAdapter

    fun addMessages(collection: Collection<MessageListData>, addToLast: Boolean, scrollToLatest: Boolean) {
        // Index 2 sits just after the first two seeded spacers, at the newest end. Otherwise the
        // batch goes at lastIndex, ahead of the current last item. With only the three spacers,
        // lastIndex is 2, so both choices insert at index 2.
        val notEnsuredPosition = if (addToLast) 2 else messageAdapter.getItems().lastIndex
        messageAdapter.insertItems(notEnsuredPosition, collection)
        if (scrollToLatest) scrollToPosition(0)
    }

    fun addMessage(data: MessageListData, addToLast: Boolean, scrollToLatest: Boolean) {
        val notEnsuredPosition = if (addToLast) 2 else messageAdapter.getItems().lastIndex
        messageAdapter.insertItem(notEnsuredPosition, data)

        if (scrollToLatest) scrollToPosition(0)
    }

    private val unreadLinePosition: Int
        get() = messageAdapter.getItems().indexOfFirst { it is UnreadLineItemModel }

    fun ensureFooter() {
        val unreadLinePosition = unreadLinePosition
        // Adds the unread line only when none exists, so repeated calls leave a single one.
        if (unreadLinePosition == -1) messageAdapter.insertItem(2, UnreadLineItemModel())
    }

    /**
     * Acts only when item 0 is a MessageSpaceViewModel whose height is non-null; otherwise the
     * call does nothing.
     */
    fun setFooterHeight(height: Int) {
        (messageAdapter.getFirstItem() as? MessageSpaceViewModel)?.let { if (it.height != null) it.height!!.set(height) }
    }

    @Synchronized
    fun replaceMessage(newData: MessageListData) {
        val sendingMessage = newData.message.get()
        // 画面中にあるメッセージの中で更新する対象を取得する
        if (sendingMessage != null) {
            // Every matching row is replaced, not just the first, and nothing happens when newData
            // holds no message.
            messageAdapter.getItems().forEachIndexed { position, itemData ->
                if (itemData is MessageListData && sendingMessage.sameItem(itemData.message.get())) {
                    messageAdapter.setItem(position, newData)
                }
            }
        }
    }

    // 送信済みのメッセージから、指定のメッセージを削除する
    @Synchronized
    fun removeMessage(message: Message) {
        // 画面中にあるメッセージの中で該当のメッセージを取得する
        var removePosition = -1
        // Only one row is removed, and when several rows match, the last matching position wins.
        messageAdapter.getItems().forEachIndexed { position, itemData ->
            if (itemData is MessageListData && message.sameItem(itemData.message.get())) removePosition = position
        }
        if (removePosition != -1) {
            messageAdapter.removeItem(removePosition)
        }
    }

    @Synchronized
    fun replaceMessageImage(messageId: String) {
        messageAdapter.getItems().forEachIndexed { position, itemData ->
            if (itemData is MessageListData) {
                // 対象のメッセージが見つかった場合
                if ((itemData.message.get())?.id == messageId) {
                    // The copy keeps the message but replaces all its images with a single deleted
                    // image, and wraps it with the navigation saved by setUpAdapter.
                    val replacedData = (itemData.message.get())?.copy(
                        images = listOf(MessageImage(isDeleted = true))
                    )?.let {
                        MessageListData(
                            message = it, navigation = navigation,
                        )
                    }

                    if (replacedData != null) messageAdapter.setItem(position, replacedData)
                }
            }
        }
    }

    lateinit var navigation: AppNavigator
    fun setUpAdapter(navigation: AppNavigator) {
        this.navigation = navigation
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.stackFromEnd = false
        linearLayoutManager.reverseLayout = true
        setLayoutManager(linearLayoutManager)
        val adapter = MessageListAdapter(
            context, navigation = navigation,
        )
        val messageMarginHeight = adapter.getContext().resources.getDimensionPixelSize(R.dimen.message_margin_height)
        // Seeds three spacers: the first has no margin height and the other two use
        // message_margin_height.
        adapter.addItem(MessageSpaceViewModel())
        adapter.addItem(MessageSpaceViewModel(messageMarginHeight))
        adapter.addItem(MessageSpaceViewModel(messageMarginHeight))
        adapter.setNotifyChanges(true)
        setAdapter(adapter)
        messageAdapter = adapter
    }

    @Synchronized
    fun resendMessage(message: Message, reSendListener: (Message) -> Unit) {
        messageAdapter.getItems().forEachIndexed { index, item ->
            if (item is MessageListData && message.sameItem(item.message.get())) {
                // Each matching row is selected and redrawn, and tapping it afterwards hands the
                // message to reSendListener.
                item.selected.set(true)
                messageAdapter.notifyItemChanged(index)
                item.clickListener = reSendListener
            }
        }
    }

    companion object {
        const val ITEM_SPACING = 8
    }
}
