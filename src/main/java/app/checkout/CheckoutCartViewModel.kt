/*
 * Drives the checkout cart screen. It loads the carts, then fetches order-readiness, purchasable
 * quantities, a token and item history through use cases, and merges them into a
 * CheckoutCartListViewData. Screen state goes out through five StateFlows and one SharedFlow.
 * Loading starts in init and runs again on any cart-related bus event, when the error dialog
 * closes, and on refreshCart. Quantity edits and removals send the change, replace the edited cart
 * in the cached cartList, rebuild the summary from that list and republish the item count.
 * cartList is shared state: the load writes it, and each edit both reads and writes it.
 */
package app.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.analytics.event2.ContinueToCheckoutEvent
import app.cart.mapper.toCartsSummary
import app.checkout.viewdata.AgeVerificationViewData
import app.checkout.viewdata.CheckoutCartListViewData
import app.checkout.viewdata.CheckoutCartViewData
import app.deeplink.AppLog
import app.domain.CartAmountUseCase
import app.domain.ErrorCodeMapperUseCase
import app.domain.HistoryItemsUseCase
import app.util.isNullOrEmpty
import base.util.eventbus.AmountEvent
import base.util.eventbus.CartChangedEvent
import base.util.eventbus.CartInvalidatedEvent
import base.util.eventbus.CartRefreshEvent
import base.util.eventbus.CartReloadEvent
import base.util.eventbus.CartSyncEvent
import base.util.eventbus.CartUpdatedEvent
import base.util.eventbus.Event
import base.util.eventbus.NetworkConnectFailedEvent
import base.util.eventbus.SharedFlowEvent
import checkout.CheckoutCartUseCase
import com.jaltavia.cart.models.AbleToOrdersResponse
import com.jaltavia.cart.models.AppliCart
import `in`.thebase.base.api.ApiErrorHandler
import `in`.thebase.base.cart.exception.FailureCheckoutCartException
import `in`.thebase.base.contents_external.retrofit.RetrofitException
import `in`.thebase.base.model.cart.CartError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * State holder for the checkout cart screen. Each dialog flow starts at its close value and goes
 * back to it only through the matching close method, or, for the remove dialog, when the removal
 * is confirmed.
 */
class CheckoutCartViewModel(
    private val checkoutCartUseCase : CheckoutCartUseCase,
    private val cartAmountUseCase : CartAmountUseCase,
    private val ageVerificationUseCase : InputValidator,
    private val errorCodeMapperUseCase : ErrorCodeMapperUseCase,
    private val itemHistoryUseCase : HistoryItemsUseCase,
    private val apiErrorHandler : ApiErrorHandler,
) : ViewModel() {

    /**
     * Main screen state: LoadingEvent while a load runs, then one of loaded, empty or network
     * error. Only getCart emits LoadingEvent and NetworkErrorEvent; edits go straight to loaded or
     * empty.
     */
    sealed interface CheckoutEvent {
        object LoadingEvent : CheckoutEvent
        class CartLoadedEvent(val viewData: CheckoutCartListViewData) : CheckoutEvent
        object CartEmptyEvent : CheckoutEvent
        object NetworkErrorEvent : CheckoutEvent
    }

    sealed interface ErrorDialogEvent {
        /**
         * A null message shows the dialog with no mapped text. This happens in the generic failure
         * branch and whenever mapping returns null.
         */
        class ShowErrorDialogEvent(val message : String? = null) : ErrorDialogEvent
        object CloseErrorDialogEvent : ErrorDialogEvent
    }

    sealed interface NetworkEvent {
        object ShowNetworkConnectFailedEvent : NetworkEvent
        object CompletedNetworkConnectFailedEvent : NetworkEvent
    }

    sealed interface ConfirmRemoveItemEvent {
        /**
         * Carries the ids of the line waiting for confirmation, so the dialog can pass them back
         * to onClickConfirmRemoveItem.
         */
        class RemoveItemEvent(
            val shopId : String,
            val cartId : String,
            val cartLineId : String,
        ) : ConfirmRemoveItemEvent

        object CloseConfirmRemoveItemDialogEvent : ConfirmRemoveItemEvent
    }

    sealed interface AgeVerificationEvent {
        class AgeVerificationValueChangedEvent(val viewData : AgeVerificationViewData) : AgeVerificationEvent
        object CloseAgeVerificationDialogEvent : AgeVerificationEvent
    }

    /**
     * StateFlow compares values by equals. Emitting the same singleton again, such as LoadingEvent
     * while already loading, does not notify collectors. Each new CartLoadedEvent instance does
     * notify, because the plain class has identity equality.
     */
    private val mutableCheckoutEvent = MutableStateFlow<CheckoutEvent>(CheckoutEvent.LoadingEvent)
    /**
     * An eagerly started copy in viewModelScope, so collectors see the current value at once. Only
     * this class writes the mutable source.
     */
    val checkoutEvent = mutableCheckoutEvent.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        mutableCheckoutEvent.value
    )

    private val mutableErrorDialog = MutableStateFlow<ErrorDialogEvent>(ErrorDialogEvent.CloseErrorDialogEvent)
    val errorDialog = mutableErrorDialog.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        mutableErrorDialog.value
    )

    private val mutableNetworkEvent = MutableStateFlow<NetworkEvent>(NetworkEvent.CompletedNetworkConnectFailedEvent)
    val networkEvent = mutableNetworkEvent.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        mutableNetworkEvent.value
    )

    private val mutableConfirmRemoveItemDialog = MutableStateFlow<ConfirmRemoveItemEvent>(ConfirmRemoveItemEvent.CloseConfirmRemoveItemDialogEvent)
    val confirmRemoveItemDialog = mutableConfirmRemoveItemDialog.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        mutableConfirmRemoveItemDialog.value
    )

    private val mutableAgeVerificationDialog = MutableStateFlow<AgeVerificationEvent>(AgeVerificationEvent.CloseAgeVerificationDialogEvent)
    val ageVerificationDialog = mutableAgeVerificationDialog.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        mutableAgeVerificationDialog.value
    )

    /**
     * The last carts fetched. getCart sets it, and each successful edit replaces it. The edit
     * methods pass it to updateCartLineQuantity and replaceCartInList.
     */
    private lateinit var cartList: List<AppliCart>

    /**
     * A hot flow with no replay. A value emitted while nothing collects is dropped, and with
     * collectors the emit suspends until they receive it.
     */
    private val refreshChannel = MutableSharedFlow<Any>()
    val refreshFlow: SharedFlow<Any> = refreshChannel

    /**
     * Starts the first load and listens on the app-wide event bus. Both are bound to
     * viewModelScope, so they end when the ViewModel is cleared.
     */
    init {
        getCart()
        SharedFlowEvent.subscribe(viewModelScope) { event -> handleEvent(event) }
    }

    /**
     * Any of the six cart events triggers a full reload. A connect failure only raises the network
     * notice. All other events are ignored.
     */
    private fun handleEvent(event: Event) {
        when (event) {
            is CartReloadEvent,
            is CartChangedEvent,
            is CartUpdatedEvent,
            is CartRefreshEvent,
            is CartSyncEvent,
            is CartInvalidatedEvent -> {
                getCart()
            }
            is NetworkConnectFailedEvent -> {
                showNetworkConnectFailed()
            }
        }
    }

    private fun getCart() {
        viewModelScope.launch {
            // Each load first resets the screen to the loading state, even when carts are already
            // shown.
            mutableCheckoutEvent.emit(CheckoutEvent.LoadingEvent)
            runCatching {
                val webCartsResponse = checkoutCartUseCase.fetchCarts()
                // A null carts list becomes an empty list, so the empty check below works on a
                // real list.
                cartList = webCartsResponse.carts.orEmpty()
                // The count is published before the empty check, so an emptied cart still
                // publishes 0.
                publishCartAmount(cartList)
                // An empty cart stops here and skips the five further fetches.
                if (cartList.isNullOrEmpty()) {
                    mutableCheckoutEvent.emit(CheckoutEvent.CartEmptyEvent)
                    return@runCatching
                }
                // The fetches run one after another. A failure in any of them lands in onFailure
                // and shows the network error state, not the error dialog.
                val ableToOrdersResponse = checkoutCartUseCase.fetchAbleToOrders()
                val abandonedCartErrors = convertCartError(ableToOrdersResponse)
                val cartsPurchasableQuantitiesResponse = checkoutCartUseCase.fetchPurchasableQuantities()
                val opaqueTokenResponse = checkoutCartUseCase.fetchOpaqueToken()
                val itemHistories = itemHistoryUseCase.getHistoryItems()
                val cartsSummary = webCartsResponse.toCartsSummary(
                    opaqueTokenResponse,
                    cartsPurchasableQuantitiesResponse.cartsPurchasableQuantities.orEmpty(),
                    ableToOrdersResponse,
                    abandonedCartErrors,
                    itemHistories
                )
                emitSummary(cartsSummary)
            }.onFailure { e ->
                AppLog.logError(e)
                mutableCheckoutEvent.emit(CheckoutEvent.NetworkErrorEvent)
            }
        }
    }

    /**
     * Checks the built summary, not the raw carts. A summary with no carts shows the empty state
     * even when the response had carts.
     */
    private suspend fun emitSummary(cartsSummary: CheckoutCartListViewData) {
        if (cartsSummary.carts.isEmpty()) {
            mutableCheckoutEvent.emit(CheckoutEvent.CartEmptyEvent)
        } else {
            mutableCheckoutEvent.emit(CheckoutEvent.CartLoadedEvent(cartsSummary))
        }
    }

    /**
     * Returns null when the response has no errors list. Otherwise it returns one CartError per
     * error, keyed by the error's cart line id (null when there is no detail). The mapped message
     * is used, with the raw message as fallback.
     */
    private suspend fun convertCartError(ableToOrdersResponse: AbleToOrdersResponse): List<CartError>? {
        return ableToOrdersResponse.errors?.map { error ->
            CartError(
                error.detail?.cartLineId,
                errorCodeMapperUseCase.getErrorMessage(error) ?: error.message
            )
        }
    }

    /**
     * Example: two carts whose lines have quantities 2 and 3, and 1, give 6. The sum is narrowed
     * to Int, stored through the use case and broadcast as an AmountEvent.
     */
    private suspend fun publishCartAmount(cartList: List<AppliCart>) {
        val amount = cartList.sumOf {
            it.cartLines.sumOf { cartLine ->
                cartLine.quantity
            }
        }.toInt()
        cartAmountUseCase.setCartCount(amount)
        SharedFlowEvent.send(AmountEvent(amount))
    }

    private fun trackCheckoutEvent(
        itemIds: List<Long>,
        amount : Long,
        shopId: String,
        totalPrice: Int
    ) {
        // Builds the analytics event: ids become strings, the amount narrows to Int and the total
        // price widens to Long.
        ContinueToCheckoutEvent()
            .withItemIds(itemIds.map { it.toString() })
            .setAmount(amount.toInt())
            .setShopId(shopId)
            .setTotalPrice(totalPrice.toLong())
            .tapEvent()
            .send()
    }

    /**
     * Raises the network notice. It stays raised until completedEventNetworkConnectFailed resets
     * it, and repeats while it is raised notify no one, because the value is a singleton.
     */
    private fun showNetworkConnectFailed() {
        viewModelScope.launch {
            mutableNetworkEvent.emit(NetworkEvent.ShowNetworkConnectFailedEvent)
        }
    }

    /**
     * Used by the edit paths. API failures go to apiErrorHandler. A checkout cart failure shows
     * the first error's mapped message, or null when there is none. Anything else, including a
     * missing cart in a response, shows a dialog with no message.
     */
    private suspend fun handleCartFailure(e: Throwable) {
        AppLog.logError(e)
        when (e) {
            is RetrofitException -> {
                apiErrorHandler.handleError(e)
            }
            is FailureCheckoutCartException -> {
                val message = e.errors?.errors?.firstOrNull()?.let { error ->
                    errorCodeMapperUseCase.getErrorMessage(error)
                }
                mutableErrorDialog.emit(ErrorDialogEvent.ShowErrorDialogEvent(message))
            }
            else -> {
                mutableErrorDialog.emit(ErrorDialogEvent.ShowErrorDialogEvent())
            }
        }
    }

    /**
     * Checks the input on every change. viewData is changed in place and wrapped in a new event
     * instance, so the StateFlow emits even though the object is the same. Example: "abc" parses
     * to null; if isAdult(null) is false, isError becomes true and submit stays off.
     */
    fun changeAgeVerificationDialogValue(viewData: AgeVerificationViewData) {
        viewModelScope.launch {
            val ageValue = viewData.inputText.toLongOrNull()
            if (ageVerificationUseCase.isAdult(ageValue)) {
                viewData.isError = false
                viewData.submitEnable = true
                mutableAgeVerificationDialog.emit(AgeVerificationEvent.AgeVerificationValueChangedEvent(viewData))
            } else {
                // Flags an error when the text is not a number, or when isValidText returns true
                // for it.
                viewData.isError = ageValue == null || ageVerificationUseCase.isValidText(viewData.inputText)
                viewData.submitEnable = false
                mutableAgeVerificationDialog.emit(AgeVerificationEvent.AgeVerificationValueChangedEvent(viewData))
            }
        }
    }

    /**
     * Fetches the token first, sends the new quantity against cartList, then rebuilds the summary
     * from the updated cached list instead of reloading the carts.
     */
    fun changeQuantity(shopId: String, cartId: String, cartLineId: String, quantity: Long) {
        viewModelScope.launch {
            runCatching {
                val opaqueTokenResponse = checkoutCartUseCase.fetchOpaqueToken()
                val editCartsResponse = checkoutCartUseCase.updateCartLineQuantity(
                    cartList,
                    shopId,
                    cartId,
                    cartLineId,
                    quantity
                )
                // A missing cart throws IllegalStateException, which reaches the generic branch of
                // handleCartFailure.
                val cart = editCartsResponse.cart ?: error("cart is null")
                // Errors returned alongside a cart show a dialog but do not stop the update; the
                // summary is still rebuilt below.
                editCartsResponse.errors?.firstOrNull()?.let { error ->
                    val message = errorCodeMapperUseCase.getErrorMessage(error)
                    mutableErrorDialog.emit(ErrorDialogEvent.ShowErrorDialogEvent(message))
                }
                cartList = checkoutCartUseCase.replaceCartInList(cartList, cart)
                val cartsPurchasableQuantitiesResponse = checkoutCartUseCase.fetchPurchasableQuantities()
                val ableToOrdersResponse = checkoutCartUseCase.fetchAbleToOrders()
                val abandonedCartErrors = convertCartError(ableToOrdersResponse)
                val itemHistories = itemHistoryUseCase.getHistoryItems()
                val cartsSummary = cartList.toCartsSummary(
                    opaqueTokenResponse,
                    cartsPurchasableQuantitiesResponse.cartsPurchasableQuantities.orEmpty(),
                    ableToOrdersResponse,
                    abandonedCartErrors,
                    itemHistories
                )
                // The summary is emitted before the count is published, the reverse of the order
                // in getCart.
                emitSummary(cartsSummary)
                publishCartAmount(cartList)
            }.onFailure { e ->
                handleCartFailure(e)
            }
        }
    }

    fun closeAgeVerificationDialog() {
        viewModelScope.launch {
            mutableAgeVerificationDialog.emit(AgeVerificationEvent.CloseAgeVerificationDialogEvent)
        }
    }

    fun closeConfirmRemoveItemDialog() {
        viewModelScope.launch {
            mutableConfirmRemoveItemDialog.emit(ConfirmRemoveItemEvent.CloseConfirmRemoveItemDialogEvent)
        }
    }

    /**
     * Closing the error dialog also runs a full reload, replacing cartList and the shown summary
     * with fresh data.
     */
    fun closeErrorDialog() {
        viewModelScope.launch {
            mutableErrorDialog.emit(ErrorDialogEvent.CloseErrorDialogEvent)
            getCart()
        }
    }

    fun completedEventNetworkConnectFailed() {
        viewModelScope.launch {
            mutableNetworkEvent.emit(NetworkEvent.CompletedNetworkConnectFailedEvent)
        }
    }

    /**
     * Closes the confirmation dialog before the request starts, then follows the same rebuild path
     * as changeQuantity, except that errors in the response are not checked.
     */
    fun onClickConfirmRemoveItem(shopId: String, cartId: String, cartLineId: String) {
        viewModelScope.launch {
            // Emitted first, so the dialog is already closed when the network calls begin.
            mutableConfirmRemoveItemDialog.emit(ConfirmRemoveItemEvent.CloseConfirmRemoveItemDialogEvent)
            runCatching {
                val opaqueTokenResponse = checkoutCartUseCase.fetchOpaqueToken()
                val deleteCartLineResponse = checkoutCartUseCase.removeCartLine(
                    shopId,
                    cartId,
                    cartLineId
                )
                // As in changeQuantity, a missing cart ends in the generic error dialog.
                val cart = deleteCartLineResponse.cart ?: error("cart is null")
                cartList = checkoutCartUseCase.replaceCartInList(cartList, cart)
                val cartsPurchasableQuantitiesResponse = checkoutCartUseCase.fetchPurchasableQuantities()
                val ableToOrdersResponse = checkoutCartUseCase.fetchAbleToOrders()
                val abandonedCartErrors = convertCartError(ableToOrdersResponse)
                val itemHistories = itemHistoryUseCase.getHistoryItems()
                val cartsSummary = cartList.toCartsSummary(
                    opaqueTokenResponse,
                    cartsPurchasableQuantitiesResponse.cartsPurchasableQuantities.orEmpty(),
                    ableToOrdersResponse,
                    abandonedCartErrors,
                    itemHistories
                )
                emitSummary(cartsSummary)
                publishCartAmount(cartList)
            }.onFailure { e ->
                handleCartFailure(e)
            }
        }
    }

    /**
     * Only opens the confirmation dialog; nothing is removed until onClickConfirmRemoveItem runs.
     */
    fun onClickRemoveItem(shopId: String, cartId: String, cartLineId: String) {
        viewModelScope.launch {
            mutableConfirmRemoveItemDialog.emit(
                ConfirmRemoveItemEvent.RemoveItemEvent(
                    shopId,
                    cartId,
                    cartLineId
                )
            )
        }
    }

    /**
     * Public entry point to the same full load that init and the cart events use.
     */
    fun refreshCart() {
        getCart()
    }

    /**
     * The analytics event is sent on every tap, before canSubmit is checked.
     */
    fun onClickSubmit(viewData: CheckoutCartViewData) {
        val itemIds = viewData.cartItems.map { it.itemId }
        // The amount is the sum of each item's number; for example, items with 2 and 1 give 3.
        val amount = viewData.cartItems.sumOf { it.number }
        trackCheckoutEvent(itemIds, amount, viewData.shopId, viewData.totalPrice)
        viewModelScope.launch {
            // When canSubmit is false, the tap only sends the analytics event and emits nothing.
            if (viewData.canSubmit) {
                // Shops that need age verification open the dialog first. Otherwise the cart's
                // url, shop id and cart id go out on refreshFlow.
                if (viewData.shopAgeVerification) {
                    mutableAgeVerificationDialog.emit(AgeVerificationEvent.AgeVerificationValueChangedEvent(viewData.ageVerificationViewData))
                } else {
                    refreshChannel.emit(
                        CartRequestParams(
                            viewData.cartUrl,
                            viewData.shopId,
                            viewData.cartId
                        )
                    )
                }
            }
        }
    }

    /**
     * Passes the six dependencies through to the ViewModel unchanged.
     */
    class CheckoutCartViewModelFactory(
        private val checkoutCartUseCase : CheckoutCartUseCase,
        private val cartAmountUseCase : CartAmountUseCase,
        private val ageVerificationUseCase : InputValidator,
        private val errorCodeMapperUseCase : ErrorCodeMapperUseCase,
        private val itemHistoryUseCase : HistoryItemsUseCase,
        private val apiErrorHandler : ApiErrorHandler,
    ) : ViewModelProvider.Factory {

        /**
         * The cast is unchecked because the factory ignores modelClass and always builds a
         * CheckoutCartViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CheckoutCartViewModel(
                checkoutCartUseCase,
                cartAmountUseCase,
                ageVerificationUseCase,
                errorCodeMapperUseCase,
                itemHistoryUseCase,
                apiErrorHandler
            ) as T
        }
    }
}
