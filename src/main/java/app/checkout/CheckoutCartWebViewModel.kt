/*
 * Backs a checkout web view by turning the page's posted messages, URL changes and link taps into
 * state flows that the screen observes. These flows carry the page title, toolbar visibility,
 * one-shot navigation events, error dialogs and a share-reminder refresh signal. When the URL
 * reaches an order page, a completion sequence runs: it sends analytics, reports the order and
 * cart count on the app event bus, and reloads the shop's X account ID. Later share taps and share
 * items reuse the order key and account ID stored on that path. The three review handlers record a
 * share time and reset the refresh signal.
 */
package app.checkout

import android.net.Uri
import analytics.AnalyticsManager
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.event2.PurchaseCompleteEvent
import app.analytics.event2.SharePurchaseCompleteEvent
import app.cart.mapper.WebMessageParser
import app.deeplink.AppLog
import app.deeplink.BrowserLinks
import app.deeplink.EventBusHelper
import app.deeplink.PaySessionIdHelper
import app.domain.CartAmountUseCase
import app.domain.RejectPreferenceUseCase
import app.permission.PermissionNotificationEvent
import app.user.login.LoginRepository
import base.util.eventbus.AmountEvent
import base.util.eventbus.CartUnavailableEvent
import base.util.eventbus.ErrorDialogClosedEvent
import base.util.eventbus.OrderCompletedEvent
import base.util.eventbus.SharedFlowEvent
import checkout.CheckoutCartErrorUseCase
import checkout.CheckoutCartErrorUseCase.CheckoutResult
import checkout.CheckoutCartUseCase
import checkout.ShareReminder
import com.jaltavia.cart.models.WebCartError
import `in`.thebase.base.cart.CartWebBridgeUnknownException
import `in`.thebase.base.cart.viewdata.json.WebMessage
import `in`.thebase.base.model.cart.SnsShareItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The url parameter is read only once, to get the host for URL matching, and is not kept.
 */
internal class CheckoutCartWebViewModel(
    url: String,
    private val shopId: String,
    private val cartId: String,
    private val loginRepository: LoginRepository,
    private val paySessionIdHelper: PaySessionIdHelper,
    private val webMessageMapper: WebMessageParser,
    private val checkoutCartUseCase: CheckoutCartUseCase,
    private val checkoutCartWebUseCase: ShareReminder,
    private val checkoutCartErrorUseCase: CheckoutCartErrorUseCase,
    private val cartAmountUseCase: CartAmountUseCase,
    private val permissionUseCase: RejectPreferenceUseCase,
) : ViewModel() {

    class Factory(
        private val url: String,
        private val shopId: String,
        private val cartId: String,
        private val loginRepository: LoginRepository,
        private val paySessionIdHelper: PaySessionIdHelper,
        private val webMessageMapper: WebMessageParser,
        private val checkoutCartUseCase: CheckoutCartUseCase,
        private val checkoutCartWebUseCase: ShareReminder,
        private val checkoutCartErrorUseCase: CheckoutCartErrorUseCase,
        private val cartAmountUseCase: CartAmountUseCase,
        private val permissionUseCase: RejectPreferenceUseCase,
    ) : AbstractSavedStateViewModelFactory() {
        /**
         * The SavedStateHandle is not passed on, and the cast to T is unchecked.
         */
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            return CheckoutCartWebViewModel(
                url = url,
                shopId = shopId,
                cartId = cartId,
                loginRepository = loginRepository,
                paySessionIdHelper = paySessionIdHelper,
                webMessageMapper = webMessageMapper,
                checkoutCartUseCase = checkoutCartUseCase,
                checkoutCartWebUseCase = checkoutCartWebUseCase,
                checkoutCartErrorUseCase = checkoutCartErrorUseCase,
                cartAmountUseCase = cartAmountUseCase,
                permissionUseCase = permissionUseCase,
            ) as T
        }
    }

    private val mutableUrl: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * The exposed flows stop collecting their source 5 seconds after the last collector leaves,
     * and each starts from the source's value when this property is initialised.
     */
    val url: StateFlow<String> = mutableUrl.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = mutableUrl.value
    )

    private val mutableVisibility: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val visibility: StateFlow<Boolean> = mutableVisibility.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = mutableVisibility.value
    )

    /**
     * Holds the last navigation event, and a new collector receives it again, so
     * movedOtherScreenEvent puts Reset back after the screen has acted on it.
     */
    private val mutableEvent: MutableStateFlow<Event> = MutableStateFlow(Event.Reset)
    val event: StateFlow<Event> = mutableEvent.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = mutableEvent.value
    )

    private val mutableError: MutableStateFlow<ErrorState> = MutableStateFlow(ErrorState.Dismissed)
    val error: StateFlow<ErrorState> = mutableError.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = mutableError.value
    )

    /**
     * Set to SharedInstance when a share reminder is due, and put back to SingletonHolder by the
     * review handlers. A StateFlow only delivers a value that is unequal to its current one.
     */
    private val mutableRefresh: MutableStateFlow<Any> = MutableStateFlow(SingletonHolder)
    val refresh: StateFlow<Any> = mutableRefresh.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = mutableRefresh.value
    )

    companion object

    /**
     * With no replay and no buffer, a ReviewState emitted while nothing collects reviewEvents is
     * lost.
     */
    private val reviewChannel = MutableSharedFlow<ReviewState>()
    val reviewEvents = reviewChannel.shareIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        replay = 0
    )

    /**
     * Throws during construction if the URL has no host part, so the close and order patterns in
     * updateUrl always have a host to match.
     */
    private val host = Uri.parse(url).host ?: throw RuntimeException("url is Invalid : URL=$url")

    /**
     * Set only by updateUrl when an order page is seen, so handleShareUrl and the share item get
     * null before that.
     */
    private var orderId: String? = null
    private var shopXAccountId: String? = null

    fun movedOtherScreenEvent() {
        viewModelScope.launch {
            mutableEvent.emit(Event.Reset)
        }
    }

    fun onCloseErrorDialog() {
        viewModelScope.launch {
            mutableError.emit(ErrorState.Dismissed)
            SharedFlowEvent.send(ErrorDialogClosedEvent())
        }
    }

    fun onPermissionResult(isGranted: Boolean) {
        val isRejected = !isGranted
        // The preference stores the inverse of the grant, so denying the permission stores true.
        permissionUseCase.setRejected(isRejected)

        PermissionNotificationEvent()
            .setGrant(isGranted)
            .build()
            .send()
    }

    /**
     * Page titles go into mutableUrl, and a null title leaves the current value unchanged.
     */
    fun onReceivedTitle(title: String?) {
        viewModelScope.launch {
            if (title != null) {
                mutableUrl.emit(title)
            }
        }
    }

    /**
     * Of the three review handlers, only this one also emits Finish. All three record the share
     * time before resetting the refresh signal.
     */
    fun onReviewConfirm() {
        viewModelScope.launch {
            checkoutCartWebUseCase.recordShareTime()
            mutableEvent.emit(Event.Finish)
            mutableRefresh.emit(SingletonHolder)
        }
    }

    fun onReviewDismissRequest() {
        viewModelScope.launch {
            checkoutCartWebUseCase.recordShareTime()
            mutableRefresh.emit(SingletonHolder)
        }
    }

    fun onReviewNo() {
        viewModelScope.launch {
            checkoutCartWebUseCase.recordShareTime()
            mutableRefresh.emit(SingletonHolder)
        }
    }

    fun postMessage(message: String) {
        AppLog.logVerbose("postMessage message=$message")

        try {
            // A null parse result falls through to the else branch. That throws, and the throw is
            // caught and logged below.
            when (val webMessage: WebMessage? = webMessageMapper.parse(message)) {
                is WebMessage.AppUserInheritCode -> {
                    // A missing key throws here and is logged by the catch below, so the login is
                    // never attempted.
                    val key = webMessage.data.key ?: throw RuntimeException("引き継ぎコードがnullです")
                    postLogin(key = key)
                }

                is WebMessage.Error -> {
                    // The try around the when covers only the parse and the synchronous branches.
                    // Work inside these launched coroutines runs later, outside it.
                    viewModelScope.launch {
                        val errors = webMessage.data.errors

                        // For LineItemError the listed lines are removed from the cart before the
                        // message is shown. Failure shows nothing.
                        when (val result = checkoutCartErrorUseCase.checkErrors(errors = errors)) {
                            is CheckoutResult.LineItemError -> {
                                // カート商品を削除
                                checkoutCartUseCase.removeCartLines(
                                    shopId = shopId,
                                    cartId = cartId,
                                    cartLineIds = result.lineIds
                                )

                                // Webから渡されたエラーメッセージを表示
                                mutableError.emit(ErrorState.Shown(message = result.message))
                            }

                            is CheckoutResult.ErrorMessage -> {
                                mutableError.emit(ErrorState.Shown(message = result.message))
                            }

                            is CheckoutResult.Failure -> {}
                        }
                    }
                }

                is WebMessage.SnsShareItem -> {
                    viewModelScope.launch {
                        val shareItem = webMessage.data.shareItem

                        val itemName = shareItem.lineItem.version.title
                        val itemId = shareItem.lineItem.itemId
                        // shopXAccountId is null until completedOrder has fetched it, or if that
                        // fetch failed.
                        val item = checkoutCartWebUseCase.createShareItem(
                            itemName = itemName,
                            itemId = itemId,
                            twitterId = shopXAccountId
                        )

                        mutableEvent.emit(Event.ShareSns(snsShareItem = item))
                    }
                }

                is WebMessage.Unavailable -> {
                    viewModelScope.launch {
                        SharedFlowEvent.send(CartUnavailableEvent())
                        mutableEvent.emit(Event.Unavailable)
                    }
                }

                is WebMessage.RequestFullScreen -> {
                    viewModelScope.launch {
                        mutableVisibility.emit(false)
                    }
                }

                is WebMessage.ExitFullScreen -> {
                    viewModelScope.launch {
                        mutableVisibility.emit(true)
                    }
                }

                is WebMessage.Unknown -> {
                    // Caught by the first catch and logged, just as every other Throwable is by
                    // the second, so postMessage never throws to the web bridge.
                    throw CartWebBridgeUnknownException("catch unknown message message=$message")
                }

                else -> {
                    throw RuntimeException("failure parse json message=$message")
                }
            }
        } catch (e: CartWebBridgeUnknownException) {
            AppLog.logError(e)
        } catch (t: Throwable) {
            AppLog.logError(t)
        }
    }

    /**
     * Returning true stops the web view from loading the URI and sends the screen an OpenUrl event
     * instead. Returning false lets the page load normally.
     */
    fun shouldOverrideUrlLoading(uri: Uri): Boolean {
        if (BrowserLinks.isBaseEcScheme(uri)) {
            viewModelScope.launch {
                mutableEvent.emit(Event.OpenUrl(uri = uri))
            }
            return true
        }
        return false
    }

    /**
     * SNS共有時に遷移するリンクを判定し、共有イベントを送信する
     */
    fun handleShareUrl(uri: Uri) {
        // Each URL is matched by substring in this order, and a URL matching none of them sends
        // nothing.
        when {
            uri.toString().contains("https://www.facebook.com/sharer.php") -> {
                shareOrder(orderUniqueKey = orderId, sender = "facebook")
            }

            uri.toString().contains("http://line.me/R/msg/text/") -> {
                shareOrder(orderUniqueKey = orderId, sender = "line")
            }

            uri.toString().contains("https://x.com/intent/tweet") -> {
                shareOrder(orderUniqueKey = orderId, sender = "twitter")
            }
        }
    }

    fun updateUrl(url: String?) {

        // A null URL does nothing.
        url ?: return

        viewModelScope.launch {

            val uri = Uri.parse(url)

            // The close page is checked before the order page. For a URL containing
            // "<host>/shops/<shopId>/close?code=..&sub_code=..", the code and sub_code are checked
            // for a PayID failure, Close is emitted, and the order lookup is skipped.
            val pattern1 = "$host/shops/$shopId/close"
            if (uri.toString().contains(pattern1)) {
                val error = parseWebCartError(uri = uri)
                if (checkoutCartErrorUseCase.isPayIdFailure(error)) {
                    // PayIDのエラーの場合はサインイン状態の変更を通知する
                    EventBusHelper.postEvent(EventBusHelper.SignInStateEvent(false))
                }

                mutableEvent.emit(Event.Close)
                return@launch
            }

            // 注文完了ページのURLから注文キーを取得
            val pattern2 = "$host/shops/$shopId/orders/([0-9A-F]{16})"
            val matchResult = Regex(pattern2).find(url)
            val orderUniqueKey = matchResult?.groups?.get(1)?.value ?: return@launch

            orderId = orderUniqueKey

            val isNeedShopFollow =
                uri.getQueryParameter("follow")?.toBooleanStrictOrNull() ?: false
            completedOrder(orderUniqueKey = orderUniqueKey, isNeedShopFollow = isNeedShopFollow)
        }
    }

    /**
     * A missing code or sub_code is passed as null.
     */
    private fun parseWebCartError(uri: Uri): WebCartError {
        val errorCode = uri.getQueryParameter("code")
        val errorSubCode = uri.getQueryParameter("sub_code")
        return WebCartError(code = errorCode, subCode = errorSubCode)
    }

    private suspend fun completedOrder(
        orderUniqueKey: String,
        isNeedShopFollow: Boolean,
    ) {
        // The steps run one after another in this coroutine, so the reminder check sees the
        // incremented share count. The X account ID is also reloaded before the Completed review
        // state is sent.
        trackCheckoutView(orderUniqueKey = orderUniqueKey)

        // 注文完了を通知
        SharedFlowEvent.send(OrderCompletedEvent())

        // カート数を更新
        getCheckoutCartAmount()?.let { amount ->
            SharedFlowEvent.send(AmountEvent(amount))
        }

        checkoutCartWebUseCase.incrementShareCount()

        // ショップのXアカウントIDを取得しなおす
        shopXAccountId = getShopXAccountId()

        // SNS共有のリマインダーを表示する場合は通知
        if (checkoutCartWebUseCase.shouldShowReminder()) {
            mutableRefresh.emit(SharedInstance)
        }

        reviewChannel.emit(ReviewState.Completed)

        if (isNeedShopFollow) {
            // follow=true で遷移された場合
            checkoutCartWebUseCase.refreshShop(shopId = shopId)
        }
    }

    // ショップのXアカウントIDを取得。失敗時はnull
    private suspend fun getShopXAccountId(): String? =
        try {
            checkoutCartUseCase.getShopXAccountId(shopId)
        } catch (e: Throwable) {
            AppLog.logError(e)
            null
        }

    // カート数を取得。失敗時はnull
    private suspend fun getCheckoutCartAmount(): Int? =
        try {
            cartAmountUseCase.getAmount()
        } catch (e: Throwable) {
            AppLog.logError(e)
            null
        }

    /**
     * orderUniqueKey is passed through even when it is null.
     */
    private fun shareOrder(orderUniqueKey: String?, sender: String) {
        SharePurchaseCompleteEvent()
            .setOrderUniqueKey(orderUniqueKey)
            .setSender(sender)
            .build()
            .send()
    }

    private fun postLogin(key: String) {
        // The login call and the session ID update both sit inside the try, so a failed login
        // leaves the pay session ID unchanged and is only logged.
        viewModelScope.launch {
            try {
                val sessionId = loginRepository.postLogin(key)
                paySessionIdHelper.updatePaySessionId(sessionId)
            } catch (e: Throwable) {
                AppLog.logError(e)
            }
        }
    }

    /**
     * Sends two purchase events for each completed order: one with the order key and cart version
     * 2, and one generic Purchase event.
     */
    private fun trackCheckoutView(orderUniqueKey: String) {
        PurchaseCompleteEvent()
            .withCartVersion(2)
            .setOrderUniqueKey(orderUniqueKey)
            .build()
            .send()

        AnalyticsManager.AnalyticsEvent.Purchase().also {
            AnalyticsManager.logEvent(it)
        }
    }

    /**
     * Reset is both the starting value and the value after the screen has handled an event.
     */
    sealed interface Event {
        object Reset : Event
        object Finish : Event
        object Close : Event
        class OpenUrl(val uri: Uri) : Event
        class ShareSns(val snsShareItem: SnsShareItem) : Event
        object Unavailable : Event
    }

    sealed interface ErrorState {
        object Dismissed : ErrorState
        /**
         * The message may be null, as passed from the error result.
         */
        class Shown(val message: String?) : ErrorState
    }

    sealed interface ReviewState {
        object Pending : ReviewState
        object Completed : ReviewState
    }
}
