/*
 * Drives a chat screen between the user and one shop: it checks whether a chat room exists, loads
 * messages in pages of VIEW_TYPE_COUNT, sends new messages and exposes the results through
 * observable fields, LiveData and a MessageListener. initialize must run first, because it stores
 * the repositories and starts the two RxJava schedulers, and the loading methods return early
 * until it has run. refresh leads to checkExistingRoom, which either sets viewState or calls
 * loadLatestMessages; that call records the newest and oldest message ids, which loadNewerMessages
 * and loadOlderMessages then use as cursors. Sending goes through createRoomAndSend when no room
 * is known and executeSendMessage otherwise, and the outcome arrives on messageItems or
 * failedMessages.
 */
package `in`.thebase.base.contents.message

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsManager
import app.chat.message.MessageItemViewModel
import app.chat.message.MessageListData
import app.chat.message.ResendSuccessMessageViewData
import app.deeplink.AppEventBus
import app.deeplink.AppLog
import app.deeplink.LoadingState
import app.deeplink.ResumeEvent
import app.deeplink.RoomEvent
import `in`.thebase.base.models.Item
import `in`.thebase.base.models.Shop
import `in`.thebase.base.models.message.Message
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import app.cart.ItemClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navigation3.AppNavigator
import app.message.MessagesRepository
import app.notify.SessionHelper
import app.analytics2.EventNameBuilder

class MessageListViewModel : ViewModel() {

    companion object {
        // 1回の取得件数
        private const val VIEW_TYPE_COUNT = 50
    }

    val items = ObservableField<Item>()
    /**
     * Holds every Rx subscription made here, so reset and onCleared can cancel all in-flight
     * requests at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * Repository calls run on this thread, and item loads for messages that carry an item run on
     * itemScheduler; both are started in initialize and shut down in onCleared.
     */
    private val subscribeScheduler = Schedulers.newThread()
    private val itemScheduler = Schedulers.newThread()

    val messageAppEnabled = ObservableBoolean(true)
    /**
     * Chooses the send path in sendMessage; it is set by checkExistingRoom and becomes true once
     * createRoomAndSend succeeds.
     */
    private val roomExists = ObservableBoolean(false)
    val hasNewMessages = ObservableBoolean(false)
    val sending = ObservableBoolean(false)
    private val mutableMessageList = MutableLiveData<List<Message>>()
    val messageList: LiveData<List<Message>> = mutableMessageList
    private val mutableMessageItems = MutableLiveData<MessageListData>()
    val messageItems: LiveData<MessageListData> = mutableMessageItems
    /**
     * Set to 2 by showLoading and by checkExistingRoom when registration is needed; the other
     * values come from checkExistingRoom, loadLatestMessages, reset and onCleared.
     */
    val viewState = ObservableInt(0)
    private val mutableNotices = MutableLiveData<ResendSuccessMessageViewData>()
    val notices: LiveData<ResendSuccessMessageViewData> = mutableNotices
    private val mutableFailedMessages = MutableLiveData<Message>()
    val failedMessages: LiveData<Message> = mutableFailedMessages

    private var isInitialized = false
    private var isEndReached = false
    /**
     * Paging cursors. The repository returns lists newest first, so index 0 holds the newest id
     * and the last element holds the oldest id.
     */
    private var oldestMessageId: String? = null
    private var newestMessageId: String? = null
    private lateinit var repos: MessagesRepository
    private lateinit var itemRepos: ItemClient
    private lateinit var statusManager: SessionHelper
    private lateinit var faClient: AnalyticsManager
    private lateinit var navigation: AppNavigator
    private var viewName: String? = null
    var orderId: String? = null
        private set
    var roomUniqueId: String? = null
        private set
    var shopId: String? = null
        private set
    var shop: Shop? = null
        set(value) {
            // A null shop leaves shopId and messageAppEnabled as they were, and only the field is
            // cleared.
            if (value != null) {
                shopId = value.shopId
                // 値が変わったのなら通知
                if (value != field) {
                    shopChangeListener?.invoke(value)
                }
                messageAppEnabled.set(value.isUsingMessageApp)
            }
            field = value
        }
    var shopChangeListener: ((Shop) -> Unit)? = null
    var listener: MessageListener? = null
    var unreadCount: Int = 0
        set(value) {
            field = value
            // Kept in step with setSending: for example, unreadCount 0 while sending is true still
            // leaves hasNewMessages true.
            hasNewMessages.set(value > 0 || sending.get())
        }
    var isSendEnabled = true

    /**
     *  データを初期化
     */
    fun initialize(
        viewName: String?,
        roomUniqueId: String?,
        shop: Shop?,
        shopId: String?,
        item: Item?,
        orderId: String?,
        messagesRepository: MessagesRepository,
        getItemRepository: ItemClient,
        statusManager: SessionHelper,
        faClient: AnalyticsManager,
        navigation: AppNavigator,
    ) {
        // resetState does not touch roomUniqueId, shopId or orderId, and the null checks below
        // skip null arguments, so a null argument keeps the value from an earlier initialize call.
        resetState()
        this.navigation = navigation
        this.viewName = viewName
        if (roomUniqueId != null) {
            this.roomUniqueId = roomUniqueId
        }
        if (shop != null) {
            this.shop = shop
        }
        if (shopId != null) {
            this.shopId = shopId
        }
        if (item != null) {
            items.set(item)
        }
        if (orderId != null) {
            this.orderId = orderId
        }
        this.repos = messagesRepository
        this.itemRepos = getItemRepository
        this.statusManager = statusManager
        this.faClient = faClient
        // The schedulers are started here and shut down in onCleared, so their threads live as
        // long as this view model.
        subscribeScheduler.start()
        itemScheduler.start()
        isInitialized = true
    }

    /**
     *  メッセージを送信し、表示用のデータを返す
     */
    fun sendMessage(message: Message): MessageListData {
        // The message shown to the user is returned at once, while the actual send runs
        // asynchronously. Success later posts to messageItems and failure posts to failedMessages.
        // This must run after initialize, because repos and navigation are lateinit.
        if (roomExists.get()) {
            executeSendMessage(message)
        } else {
            createRoomAndSend(message)
        }
        return toMessageItem(message)
    }

    /**
     *  送信失敗データを削除
     */
    fun deleteSendFailure(message: Message) {
        // Runs on the IO dispatcher so the repository call stays off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            repos.deleteSendFailure(message)
        }
    }

    /**
     *  送信失敗データを取得してリストに反映する
     */
    fun setFailedMessageList(roomUniqueId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on an IO thread. Each stored failure is reduced
            // to its Message before it is posted.
            mutableMessageList.postValue(
                repos.getSendFailures(roomUniqueId)
                    .map {
                        it.message
                    }
            )
        }
    }

    /**
     * 送信中状態を設定する
     */
    fun setSending(isSending: Boolean) {
        sending.set(isSending)
        hasNewMessages.set(isSending || unreadCount > 0)
    }

    /**
     * Messages of type 3 get a MessageItemViewModel whose item load starts here as a side effect;
     * its failure goes to the listener and its subscription joins disposables. Every other type
     * becomes a plain MessageListData.
     */
    fun toMessageItem(message: Message): MessageListData {
        return when (message.type) {
            0 -> MessageListData(message, shop?.logo, navigation = navigation)
            3 -> {
                MessageItemViewModel(message, shop?.logo, navigation)
                    .also {
                        it.loadItem(itemRepos)
                            .subscribeOn(itemScheduler)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                {},
                                {
                                    listener?.onError(it)
                                }
                            )
                            .addTo(disposables)
                    }
            }
            else -> MessageListData(message, shop?.logo, navigation = navigation)
        }
    }

    fun postResumeEvent() {
        AppEventBus.post(ResumeEvent())
    }

    /**
     *  ViewをLoadingへ変更します
     */
    fun showLoading() {
        viewState.set(2)
    }

    /**
     *  状態をリセットして再読み込み
     */
    fun reset() {
        // In-flight requests are cancelled before the cursors are cleared, so a late response
        // cannot write old ids back after the reset.
        disposables.clear()
        viewState.set(0)
        isEndReached = false
        oldestMessageId = null
        newestMessageId = null
        refresh()
    }

    /**
     * リスナーを解除し、状態を初期化します
     */
    fun clear() {
        // Subscriptions and schedulers are left running; only onCleared stops them.
        listener = null
        resetState()
    }

    /**
     * メッセージの再読み込み
     */
    fun refresh() {
        checkExistingRoom()
    }

    /**
     * 過去のメッセージ取得
     */
    fun loadOlderMessages() {
        if (!ensureInitialized()) return
        if (isEndReached) return
        // Does nothing until loadLatestMessages has returned at least one message, because that is
        // what sets oldestMessageId.
        oldestMessageId?.let { oldestId ->
            repos
                .loadOlderMessages(roomUniqueId!!, oldestId)
                .subscribeOn(subscribeScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { messages ->
                        if (messages.isEmpty()) {
                            // 次は取得しなくてOK
                            isEndReached = true
                        } else {
                            // Moves the cursor back to the oldest message of this page, so the
                            // next call continues from there.
                            oldestMessageId = messages.last().id
                            dispatchToListener(toMessageItems(messages), isNew = false)
                            // For example, a page of 50 keeps paging open, while a page of 12
                            // closes it.
                            if (messages.size < VIEW_TYPE_COUNT) {
                                // 次は取得しなくてOK
                                isEndReached = true
                            }
                        }
                    },
                    {
                        listener?.onError(it)
                    }
                )
                .addTo(disposables)
        }
    }

    /**
     * 新しいメッセージ取得
     */
    fun loadNewerMessages() {
        if (!ensureInitialized()) return
        // When no newest id is known yet, the run block at the end loads the latest page instead.
        newestMessageId?.let { newestId ->
            repos
                .loadNewerMessages(roomUniqueId!!, newestId)
                .subscribeOn(subscribeScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (it.isEmpty()) {
                            roomUniqueId?.let { roomId ->
                                repos.clearRoomMessages(roomId)
                            }
                        } else {
                            // The newest message is first in the list, so the cursor moves forward
                            // to it before any further request.
                            newestMessageId = it[0].id
                            dispatchToListener(toMessageItems(it), isNew = true)
                            // A full page may mean more messages remain, so the method calls
                            // itself with the updated cursor until a shorter page arrives. For
                            // example, 120 new messages arrive as pages of 50, 50 and 20.
                            if (it.size >= VIEW_TYPE_COUNT) {
                                // next request
                                loadNewerMessages()
                            } else {
                                roomUniqueId?.let { roomId ->
                                    repos.clearRoomMessages(roomId)
                                }
                                // 最新まで取得済み
                                AppEventBus.post(RoomEvent(newestId))
                                postResumeEvent()
                            }
                        }
                    },
                    {
                        listener?.onError(it)
                    }
                )
                .addTo(disposables)
        } ?: run {
            // Only reached when newestMessageId is null, which is the case after reset or when no
            // latest page has loaded yet.
            loadLatestMessages()
        }
    }

    override fun onCleared() {
        // 監視終了
        disposables.clear()
        listener = null
        resetState()
        // スレッド破棄
        subscribeScheduler.shutdown()
        itemScheduler.shutdown()
        viewState.set(0)
        isEndReached = false
        super.onCleared()
    }

    /**
     *  画面状態の初期化
     */
    private fun resetState() {
        // Only screen-level fields are cleared here; cursors and room ids are reset in reset, and
        // the room, shop and order ids persist.
        viewName = null
        isSendEnabled = true
        shop = null
        items.set(null)
    }

    /**
     *  初期化済みか確認
     */
    private fun ensureInitialized(): Boolean {
        // Logs and reports false instead of throwing, so the loaders quietly skip until initialize
        // has run.
        if (!isInitialized) {
            AppLog.logDebug("message data status is not initialized")
        }
        return isInitialized
    }

    /**
     * 最新のメッセージを取得
     */
    private fun loadLatestMessages() {
        if (!ensureInitialized()) return
        // The room id is read with !!, so this must only be reached once roomUniqueId is known,
        // either from initialize or from checkExistingRoom.
        repos
            .loadMessages(roomUniqueId!!)
            .subscribeOn(subscribeScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it.isEmpty()) {
                        // An empty room closes paging for older messages, and viewState changes
                        // only when the messaging app is off for this shop.
                        if (!messageAppEnabled.get()) {
                            viewState.set(1)
                        }
                        isEndReached = true
                    } else {
                        oldestMessageId = it.last().id
                        newestMessageId = it[0].id
                        // As in loadOlderMessages, only a page shorter than VIEW_TYPE_COUNT marks
                        // the end here.
                        if (it.size < VIEW_TYPE_COUNT) {
                            // 次はもうない
                            isEndReached = true
                        }
                        // isHistory makes dispatchToListener call onLatestMessages, even though
                        // isNew is also true.
                        dispatchToListener(toMessageItems(it), isNew = true, isHistory = true)
                    }
                },
                {
                    listener?.onError(it)
                }
            )
            .addTo(disposables)
    }

    /**
     * ユーザーが店舗とのチャットを行ったことがあるか確認
     */
    private fun checkExistingRoom() {
        if (!ensureInitialized()) return
        // Without a shopId nothing is requested, and viewState stays as it is.
        shopId?.let {
            repos
                .checkExistingRoom(it)
                .subscribeOn(subscribeScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        roomExists.set(result.exist)
                        // Goes through the shop setter, which updates messageAppEnabled before it
                        // is read below; a null result.shop leaves that flag unchanged.
                        shop = result.shop

                        // ルームがあったか
                        if (result.exist && roomUniqueId == null) {
                            roomUniqueId = result.room?.id
                        }

                        // 表示状態を決定
                        if (messageAppEnabled.get()) {
                            if (statusManager.needsRegistration()) {
                                viewState.set(2)
                            } else if (roomExists.get()) {
                                loadLatestMessages()
                            } else {
                                addWelcomeMessage()
                            }
                        } else {
                            if (statusManager.needsRegistration()) {
                                viewState.set(1)
                            } else if (roomExists.get()) {
                                loadLatestMessages()
                            } else {
                                viewState.set(1)
                            }
                        }
                    },
                    { error ->
                        listener?.onError(error)
                    }
                )
                .addTo(disposables)
        }
    }

    /**
     * ルームを作成してメッセージを送信
     */
    private fun createRoomAndSend(message: Message) {
        // Without a shopId no room is created, yet sendMessage still returns a display item.
        shopId?.let {
            repos.createRoom(message, it)
                .subscribeOn(subscribeScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        roomUniqueId = result.room.id
                        // Stores the room and cursor from the server result, and roomExists
                        // becomes true, so later sends go straight through executeSendMessage.
                        newestMessageId = result.message.id
                        roomExists.set(true)
                        mutableMessageItems.postValue(
                            toMessageItem(
                                result.message.copy(
                                    sendTime = message.sendTime
                                )
                            )
                        )
                    },
                    { error ->
                        markMessageFailedAndNotify(this, message, error)
                    }
                )
                .addTo(disposables)
        }
    }

    /**
     * Same effect as notifySendFailure: the message goes to failedMessages and the error goes to
     * the listener.
     */
    private fun markMessageFailedAndNotify(
        viewModel: MessageListViewModel,
        message: Message,
        error: Throwable,
    ) {
        with(viewModel) {
            mutableFailedMessages.postValue(message)
            listener?.onError(error)
        }
    }

    /**
     * 送信失敗したメッセージを通知
     */
    private fun notifySendFailure(
        viewModel: MessageListViewModel,
        message: Message,
        error: Throwable,
    ) {
        // Called from the IO coroutine in executeSendMessage, so onError runs on an IO thread here
        // and not on the main thread.
        with(viewModel) {
            mutableFailedMessages.postValue(message)
            listener?.onError(error)
        }
    }

    /**
     * 送信成功したメッセージを通知
     */
    private fun notifySendSuccess(
        viewModel: MessageListViewModel,
        sendingMessage: Message,
        result: Message,
    ) {
        // Keeps the server's id and content but restores the local sendTime, so the item keeps the
        // time it was shown with.
        with(viewModel) {
            newestMessageId = result.id
            AppEventBus.post(LoadingState())
            mutableMessageItems.postValue(
                toMessageItem(
                    result.copy(
                        sendTime = sendingMessage.sendTime
                    )
                )
            )
        }
    }

    /**
     * ユーザーとチャットを行う店舗からの最初のメッセージを追加
     */
    private fun addWelcomeMessage() {
        // Nothing is shown when no shop is known.
        shop?.let {
            val list = ArrayList<MessageListData>()
            // Built only in memory and never sent or stored; ownerType 1 marks it as coming from
            // the shop.
            val message = Message(
                text = it.firstMessageText,
                ownerType = 1
            )
            list.add(MessageListData(message, it.logo, false, navigation))
            dispatchToListener(list, isNew = true, isHistory = true)
        }
    }

    /**
     * メッセージを表示用データへ変換
     */
    private fun toMessageItems(messages: List<Message>): List<MessageListData> {
        // Keeps the input order, which is newest first as delivered by the repository.
        val result = ArrayList<MessageListData>()
        for (message in messages) {
            result.add(toMessageItem(message))
        }
        return result
    }

    /**
     * リスナーにデータを転送
     */
    private fun dispatchToListener(
        messages: List<MessageListData>,
        isNew: Boolean,
        isHistory: Boolean = false,
    ) {
        // isHistory is checked first, so a latest page goes to onLatestMessages even when isNew is
        // true. Otherwise isNew chooses between newer and older messages.
        when {
            isHistory -> listener?.onLatestMessages(messages)
            isNew -> listener?.onNewerMessages(messages)
            else -> listener?.onOlderMessages(messages)
        }
    }

    /**
     * メッセージを送信
     */
    private fun executeSendMessage(message: Message) {
        // The room id is written into the message before the coroutine starts; this path is only
        // taken when roomExists is true.
        message.roomUniqueId = roomUniqueId!!
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A thrown exception skips tracking and the success notice and is reported as a
                // send failure, and so is an exception from trackSendMessage itself.
                val result = repos.sendMessage(message)
                // 記録は成功時のみ
                trackSendMessage()

                notifySendSuccess(this@MessageListViewModel, message, result)
            } catch (e: Exception) {
                notifySendFailure(this@MessageListViewModel, message, e)
            }
        }
    }

    /**
     * メッセージ送信イベントを記録
     */
    private fun trackSendMessage() {
        val bundle = Bundle().apply {
            // Either id may be null, and the event is still logged with it.
            putString("shop_id", shopId)
            putString("room_unique_id", roomUniqueId)
        }
        AnalyticsManager.logEvent(
            EventNameBuilder.buildEventNameWithOption(
                "tap",
                "sendMessage"
            ),
            bundle
        )
    }

    /**
     * The view implements this interface. Rx results arrive on the main thread, but onError from a
     * failed executeSendMessage arrives on an IO thread.
     */
    interface MessageListener {
        fun onNewerMessages(messages: List<MessageListData>)

        fun onLatestMessages(messages: List<MessageListData>)

        fun onOlderMessages(messages: List<MessageListData>)

        fun onError(error: Throwable)
    }
}
