/*
 * Chat list entry for a message that refers to an item; loadItem fetches that item and stores it
 * in itemLiveData for data binding.
 */
package app.chat.message

import androidx.databinding.ObservableField
import app.cart.ItemClient
import app.deeplink.AppLog
import app.navigation3.AppNavigator
import `in`.thebase.base.api.responses.GetItemData
import `in`.thebase.base.models.Item
import `in`.thebase.base.models.message.Message
import io.reactivex.Single

class MessageItemViewModel(message: Message, iconImage: String?, navigation: AppNavigator)
    : MessageListData(message, iconImage, navigation = navigation) {
    val itemLiveData = ObservableField<Item>()

    fun loadItem(itemRepos: ItemClient): Single<GetItemData> {
        // Throws at once, before any request, if the message or its itemId is null; fetch errors
        // are logged as fatal and still reach the subscriber.
        return itemRepos.fetchItem(message.get()!!.itemId!!)
            .doOnSuccess { getItemData -> itemLiveData.set(getItemData.item) }
            .doOnError { throwable -> logError(throwable) }
    }

    private fun logError(throwable: Throwable) {
        AppLog.logFatal(throwable)
    }
}
