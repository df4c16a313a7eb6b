/*
 * Drives an item detail screen. It fetches an item and its shop, stores them and binds them into
 * an ItemInfoTopViewModel presenter. On the load path that passes fromRefresh = false, it also
 * starts the review-eligibility, similar-items, favorite, follow and payment-method lookups.
 * Button callbacks registered on the presenter in init lead to addToCart and buyNow. These first
 * open a variation/option dialog while VariationItem still needs a choice, and otherwise call
 * ItemInfoUseCase in viewModelScope. Buy-now results either navigate at once or, for shops
 * requiring age verification, wait in uiState until the screen calls confirmBuyNow. The fields
 * item, shop, shippingText and ageVerified are written by applyItemData and read by every action,
 * so cart and buy actions return early until an item has loaded.
 */
package app.cart

import app.analytics.AnalyticsEvent
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.analytics.event.ItemBnplBannerEvent
import app.analytics.event2.AddToCartEvent
import app.analytics.event2.CheckoutNowEvent
import app.dialogs.VariationOptionDialog
import app.order.ItemPrice
import app.order.PostCanReview
import base.util.eventbus.AmountEvent
import base.util.eventbus.SharedFlowEvent
import app.analytics2.EventNameBuilder
import analytics2.FavoriteEvent
import analytics2.ItemSectionEvent
import favorite.FavoriteItemsAllRepository
import app.api.TorsaLorRepository
import `in`.thebase.base.R
import `in`.thebase.base.api.ApiErrorHandler
import `in`.thebase.base.api.ResponseBase1
import `in`.thebase.base.api.ResponseError
import `in`.thebase.base.api.responses.GetItemData
import `in`.thebase.base.api.responses.GetSimilerItemsResponse
import `in`.thebase.base.api.responses.responsev1.PaymentMethodAndShippingResponse
import `in`.thebase.base.cart.exception.FailureCheckoutCartException
import `in`.thebase.base.contents_external.retrofit.RetrofitException
import `in`.thebase.base.infra.repository.RemoteConfigRepository
import `in`.thebase.base.model.cart.PurchaseUrl
import `in`.thebase.base.models.Item
import `in`.thebase.base.models.PreOrder
import `in`.thebase.base.models.Shop
import `in`.thebase.base.models.ShopReviewItem
import `in`.thebase.base.repository.get_item.FailureAddInternalCartException
import `in`.thebase.base.view.viewdata.ItemOptionViewDataList
import `in`.thebase.base.view.viewdata.VariationViewData
import `in`.thebase.base.view.viewdata.VariationViewDataList
import app.inject.activity.StringResources
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import app.couponlist.FavoriteViewModel2
import app.couponlist.VariationItem
import app.item.SimilarItemsViewModel
import app.item.ItemInfoTopViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.analytics2.ItemEventBuilder
import app.repository.MallCategoryRepository
import app.notify.ItemFlagStore
import app.notify.SessionHelper
import app.notify.ShopReviewManager
import app.review.mapper.toReviewSummary
import app.payment.PaymentMethodRepository
import prefs.AppPrefs
import prefs.PrefManager
import app.data.ReviewRemoteDataSource
import app.navigation3.AppNavigator as AppNavigation
import app.navigation.AppNavigator
import app.shop.data.ShopRepository
import app.shop.args.FollowBuilder
import app.shop.args.ShopBuilder
import app.domain.ErrorCodeMapperUseCase
import app.deeplink.AppLog
import app.deeplink.ToastHelper

/**
 * Only the constructor parameters marked private val are kept. The rest are handed to
 * FavoriteViewModel2, ItemInfoTopViewModel and SimilarItemsViewModel while those fields are
 * initialised.
 */
class ItemInfoViewModel(
    statusManager: SessionHelper
    , private val context: Context
    , private val navigator: AppNavigator
    , private val navigation: AppNavigation
    , private val paymentMethodAndShippingRepository: PaymentMethodRepository
    , shopReviewManager: ShopReviewManager
    , favManager: ItemFlagStore
    , prefManager: PrefManager
    , basePrefManager: AppPrefs
    , fragManager: StringResources
    , private val getItemRepository: ItemClient
    , getShopRepository: ShopRepository
    , private val apiErrorHandler: ApiErrorHandler
    , private val favRepository: FavoriteItemsAllRepository
    , private val followRepository: TorsaLorRepository
    , private val itemInfoUseCase: ItemInfoUseCase
    , private val canReviewRepository: ReviewRemoteDataSource
    , remoteConfigRepository: RemoteConfigRepository
    , mallCategoryRepository: MallCategoryRepository
    , private val errorCodeMapperUseCase: ErrorCodeMapperUseCase
) : ViewModel(), FavoriteViewModel2.FavoriteSelectListener {

    /**
     * Screen state published through uiState. IdleState is the resting value, and
     * BuyNowResultState carries a checkout result that waits for the screen to confirm it through
     * confirmBuyNow.
     */
    sealed class ItemInfoState {
        object IdleState : ItemInfoState()
        class BuyNowResultState(val buyNowResult: CartCheckoutResult) : ItemInfoState()
    }

    /**
     * Written only by dispatchBuyNowResult and resetState. A BuyNowResultState therefore stays set
     * until resetState or another result replaces it.
     */
    private val stateFlow = MutableStateFlow<ItemInfoState>(ItemInfoState.IdleState)
    /**
     * stateIn keeps the upstream shared while a collector exists and for 5000 ms after the last
     * one leaves. It starts from what stateFlow holds at construction, which is IdleState.
     */
    val uiState: StateFlow<ItemInfoState> = stateFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), stateFlow.value)

    /**
     * The four bundles are created once and filled in place by updateTrackingBundles. Each reload
     * overwrites the same string keys, storing null when the item or shop value is missing. The
     * price and image-count keys are only written when the item has them, so older values remain
     * otherwise.
     */
    private val itemBundle = Bundle()
    private val analyticsBundle = Bundle()
    private val shopBundle = Bundle()
    private val imageBundle = Bundle()
    private var viewName: String? = null
    private var variationId: String? = null
    /**
     * Gate for checkCanReview. It stays false until setCanReview(true), so review lookups are
     * skipped by default.
     */
    private var canReview: Boolean = false
    private val disposables = CompositeDisposable()
    /**
     * newThread creates a fresh thread for each subscription that uses it, which here means the
     * can-review and similar-items requests.
     */
    private val ioScheduler = Schedulers.newThread()
    private var listener: ItemInfoListener? = null
    private var shippingText: String? = null
    /**
     * item and shop are replaced together by applyItemData and stay null until the first
     * successful fetch.
     */
    private var item: Item? = null
    private var shop: Shop? = null
    private var itemPrice: ItemPrice? = null

    /**
     * Passes this view model as its FavoriteSelectListener, so favorite selections come back
     * through onFavoriteSelected.
     */
    private val tracker: FavoriteViewModel2 = FavoriteViewModel2(statusManager, favManager, navigator, this)
    /**
     * Holds the variation and option selection that addToCart and buyNow read. Dialog results
     * reach it through applySelection.
     */
    private val variationManager = VariationItem(context, navigator)

    /**
     * True when the loaded shop requires age verification. confirmBuyNow clears it, so later
     * buy-now results skip the confirmation step until applyItemData sets it again.
     */
    private var ageVerified = false

    /**
     * Receives viewModelScope and the shared disposables, so its coroutines and Rx subscriptions
     * are tied to this view model's scope and to release.
     */
    private val itemPresenter =
        ItemInfoTopViewModel(
            context,
            viewModelScope,
            navigator,
            fragManager,
            disposables,
            mallCategoryRepository,
            getShopRepository,
            remoteConfigRepository,
            shopReviewManager,
            navigation,
            prefManager,
            basePrefManager,
            tracker,
            variationManager
        )

    /**
     * Supplies the similar-items request and the follow state. updateTrackingBundles rebuilds its
     * shop callbacks on each load.
     */
    private val shopActions = SimilarItemsViewModel(
        navigator, statusManager, favManager, this, getShopRepository
    )

    /**
     * Registers the presenter's button callbacks. Each callback runs its action and then sends its
     * tracking event, so the event is sent even when the action returns early, for example before
     * an item has loaded.
     */
    init {
        itemPresenter.setCartListener(object : OnItemChangeListener {
            override fun onItemChange() {
                addToCart()
                trackAddCartEvent()
            }
        })

        itemPresenter.setBuyListener(object : OnShopChangeListener {
            override fun onShopChange() {
                buyNow()
                trackBuyNowEvent()
            }
        })

        // Forwarded to the host listener. The listener is null before setListener and after
        // release, and then only the tracking event is sent.
        itemPresenter.setPaymentListener(object : OnItemIdListener {
            override fun onItemId(itemId: String?) {
                listener?.onItemIdClick()
                trackPageEvent()
            }
        })

        itemPresenter.setMembershipListener(object : OnUrlClickListener {
            override fun onUrlClick(url: String) {
                listener?.onUrlClick(url)
                trackOptionEvent()
            }
        })

        itemPresenter.setSaveListener(object : OnCheckoutListener {
            override fun onCheckout() {
                navigation.openCart(context)
                trackItemSelectEvent()
            }
        })
    }

    /**
     * Checkout and Redirect both open the web cart from the purchase URL. Failure sends the user
     * to sign-in instead.
     */
    private fun handleBuyNowResult(cartCheckoutResult: CartCheckoutResult) {
        when (cartCheckoutResult) {
            is CartCheckoutResult.Checkout -> openPurchaseUrl(purchaseUrl = cartCheckoutResult.purchaseUrl)
            is CartCheckoutResult.Failure -> navigation.openSignIn(context)
            is CartCheckoutResult.Redirect -> openPurchaseUrl(purchaseUrl = cartCheckoutResult.purchaseUrl)
        }
    }

    private fun openPurchaseUrl(purchaseUrl: PurchaseUrl) {
        navigation.openCartWeb(
            context,
            purchaseUrl.purchaseUrl,
            purchaseUrl.shopId,
            purchaseUrl.cartId
        )
    }

    /**
     * Retrofit failures go to ApiErrorHandler. When it returns a ResponseError, the code and
     * message are logged as a warning. Any other throwable is logged as an error.
     */
    private fun handleFetchError(throwable: Throwable) {
        if (throwable is RetrofitException) {
            val apiErrorBase = apiErrorHandler.handleError(throwable)
            if (apiErrorBase != null && apiErrorBase is ResponseError) {
                AppLog.logWarning("%d : %s", apiErrorBase.error?.code, apiErrorBase.error?.message)
            }
        } else {
            AppLog.logError(throwable)
        }
    }

    /**
     * Clearing the presenter's review listener means a failed eligibility check leaves no review
     * entry point active.
     */
    private fun onCanReviewCheckError(throwable: Throwable) {
        itemPresenter.setShopReviewListener(null)
    }

    /**
     * Public re-check entry point. It does nothing until an item has loaded and is still gated by
     * canReview inside checkCanReview.
     */
    fun refreshCanReview() {
        val item = item ?: return
        checkCanReview(itemId = item.id)
    }

    /**
     * When review is allowed but no shopReviewItem came back, or no item is loaded, the presenter
     * keeps whatever listener it already had.
     */
    private fun handleCanReview(data: PostCanReview) {
        if (data.isCanReview) {
            val shopReviewItem = data.shopReviewItem ?: return
            val item = item ?: return
            // The lambda captures the item loaded at this moment, so the id it matches against
            // stays fixed until handleCanReview runs again.
            itemPresenter.setShopReviewListener { itemId -> this.openReviewIfMatched(item, this, shopReviewItem, itemId) }
        } else itemPresenter.setShopReviewListener(null)
    }

    private fun openReviewIfMatched(
        item: Item,
        thisView: ItemInfoViewModel,
        shopReviewItem: ShopReviewItem,
        itemId: String?
    ) {
        // Only a tap carrying the same item id opens the unreviewed-items screen. A tap with
        // another item's id does nothing.
        if (item.id == itemId) {
            thisView.navigation.showUnreviewedItems(
                thisView.context,
                shopReviewItem.orderUniqueKey,
                shopReviewItem.itemId,
                shopReviewItem.variationId
            )
        }
    }

    /**
     * Ids are read when the event is built and are null if no item or shop has loaded.
     */
    private fun trackAddCartEvent() {
        val event = AddToCartEvent()
            .setItemId(item?.id)
            .setShopId(shop?.shopId)
            .build()
        event.send()
    }

    private fun trackBuyNowEvent() {
        val event = CheckoutNowEvent()
            .setItemId(item?.id)
            .setShopId(shop?.shopId)
            .build()
        event.send()
    }

    private fun trackItemSelectEvent() {
        val event = ItemBnplBannerEvent()
            .setItemId(item?.id)
            .setShopId(shop?.shopId)
            .build()
        event.send()
    }

    /**
     * Sent without item or shop ids, unlike the other tracking events.
     */
    private fun trackPageEvent() {
        val event = ItemSectionEvent()
            .build()
        event.send()
    }

    private fun trackOptionEvent() {
        val event = ItemEventBuilder()
            .withItemId(item?.id)
            .withShopId(shop?.shopId)
            .build()
        event.send()
    }

    private fun setItemPrice(itemPrice: ItemPrice) {
        this.itemPrice = itemPrice
    }

    /**
     * Needs a loaded item, shop and shop id. The variation id, name and options are read before
     * the dialog check. If the dialog opens, these values are discarded and read again when
     * onSaved calls addToCart.
     */
    private fun addToCart() {
        val item = item ?: return
        val shop = shop ?: return
        val shopId = shop.shopId ?: return
        val firstSelectedVariationId = variationManager.selectedVariation?.id
        val firstSelectedOptionId = variationManager.selectedVariation?.name
        val selectedOptions = variationManager.optionList.toCartItemOptions()

        // A variation still to be chosen, or selectable options, routes through the dialog. The
        // dialog gets copy() of both lists, and the manager changes only through applySelection in
        // onSaved. The retry then re-evaluates this condition against the new selection.
        if (variationManager.needsVariationSelection || variationManager.hasOptionSelectable) {
            val variationList = variationManager.variations
            navigator.showItemOptionDialog(
                variationList
                    .copy(),
                variationManager.optionList.copy(),
                item.id,
                shippingText,
                item.name,
                item.currentImage()?.minSize,
                item.price,
                item.isSale,
                context.getString(R.string.variation_option_dialog_ok_add_to_cart),
                object : VariationOptionDialog.VariationListener {
                    // Dismissing without saving refreshes the presenter's add-to-cart state.
                    override fun onDismissRequested() {
                        itemPresenter.refreshAddToCart()
                    }

                    override fun onSaved(
                        variationList: VariationViewDataList,
                        optionList: ItemOptionViewDataList,
                        properPrice: ItemPrice
                    ) {
                        // Prices and the selected flag are pushed to the presenter only when a
                        // variation ended up selected.
                        variationManager.applySelection(variationList, optionList, properPrice)
                        variationManager.selectedVariation?.let {
                            itemPresenter.applyPrices(properPrice)
                            itemPresenter.markHasVariationsSelected()
                        }
                        // Retry with the selection made in the dialog.
                        addToCart()
                    }
                })

            return
        }

        // Returns while the presenter reports it is processing, so no second request is posted at
        // that time.
        if (itemPresenter.isProcessing()) {
            return
        }

        // postAddCart is called directly inside the coroutine. refreshAddToCart is called on both
        // the success path and the failure path, so the presenter is refreshed however the request
        // ends.
        viewModelScope.launch {
            try {
                val payload = itemInfoUseCase.postAddCart(
                    item.id,
                    firstSelectedVariationId,
                    selectedOptions,
                    firstSelectedOptionId,
                    item,
                    shopId
                )
                // Publishes the returned amount on the shared event bus before the error check, so
                // subscribers receive it even when payload.error is set.
                SharedFlowEvent.send(
                    AmountEvent(
                        payload.amount
                    )
                )
                val error = payload.error
                if (error != null) {
                    val errorMessage = errorCodeMapperUseCase.map(error)
                    navigator.showDialog(null, errorMessage, context.getString(R.string.ok), false, null)
                }
                itemPresenter.refreshAddToCart()
                // viewModelScope already uses the main dispatcher, so this switch only guarantees
                // the toast runs on the main thread. The toast follows any error dialog shown
                // above.
                withContext(Dispatchers.Main) {
                    ToastHelper.showStringRes(context, R.string.add_cart_success)
                }
            } catch (e: Throwable) {
                // Refreshing first resets the presenter before any error dialog appears.
                itemPresenter.refreshAddToCart()
                when (e) {
                    is FailureAddInternalCartException -> {
                        navigator.showDialog(null, e.reason, context.getString(R.string.ok), false, null)
                    }
                    is RetrofitException -> {
                        apiErrorHandler.handleError(RetrofitException(e))
                    }
                    is FailureCheckoutCartException -> {
                        // Only the first web cart error is mapped. A null or empty error list, or
                        // a mapper that returns null, falls back to the generic unknown-error
                        // text.
                        val webCartError = e.errors?.errors?.firstOrNull()
                        var errorMessage: String? = null
                        if (webCartError != null) {
                            errorMessage = errorCodeMapperUseCase.map(webCartError)
                        }
                        if (errorMessage == null) {
                            errorMessage = context.getString(R.string.error_unknown_text)
                        }
                        navigator.showDialog(null, errorMessage, context.getString(R.string.ok), false, null)
                    }
                    else -> {
                        // Unexpected failures are logged wrapped in a RuntimeException and then
                        // shown as the generic error dialog.
                        AppLog.logError(RuntimeException(e))
                        navigator.showDialog(null, context.getString(R.string.error_unknown_text), context.getString(R.string.ok), false, null)
                    }
                }
            }
        }
    }

    /**
     * Uses the same selection and dialog flow as addToCart, but with the next-step button label.
     * The result is a checkout outcome that drives navigation instead of a toast.
     */
    private fun buyNow() {
        val item = item ?: return
        val shop = shop ?: return
        val shopId = shop.shopId ?: return
        val firstSelectedVariationId = variationManager.selectedVariation?.id
        val firstSelectedOptionId = variationManager.selectedVariation?.name
        val selectedOptions = variationManager.optionList.toCartItemOptions()

        if (variationManager.needsVariationSelection || variationManager.hasOptionSelectable) {
            val variationList = variationManager.variations
            navigator.showItemOptionDialog(
                variationList
                    .copy(),
                variationManager.optionList.copy(),
                item.id,
                shippingText,
                item.name,
                item.currentImage()?.minSize,
                item.price,
                item.isSale,
                context.getString(R.string.variation_option_dialog_ok_next),
                object : VariationOptionDialog.VariationListener {
                    override fun onDismissRequested() {
                        itemPresenter.refreshAddToCart()
                    }

                    override fun onSaved(
                        variationList: VariationViewDataList,
                        optionList: ItemOptionViewDataList,
                        properPrice: ItemPrice
                    ) {
                        variationManager.applySelection(variationList, optionList, properPrice)
                        variationManager.selectedVariation?.let {
                            itemPresenter.applyPrices(properPrice)
                            itemPresenter.markHasVariationsSelected()
                        }
                        // Retry with the selection made in the dialog.
                        buyNow()
                    }
                })

            return
        }

        if (itemPresenter.isProcessing()) {
            return
        }

        // The use case, the progress and dialog calls, and the result dispatch all run inside this
        // main-thread coroutine.
        viewModelScope.launch {
            // Every failure is handled inside the catch and ends the coroutine with return@launch,
            // so result is only used when the call succeeded.
            val result = try {
                itemInfoUseCase.buyNow(
                    item.id,
                    firstSelectedVariationId,
                    selectedOptions,
                    firstSelectedOptionId,
                    item,
                    shopId
                )
            } catch (e: Throwable) {
                itemPresenter.refreshAddToCart()
                when (e) {
                    is FailureCheckoutCartException -> {
                        // Same fallback rule as in addToCart: first error only, and the generic
                        // text when nothing maps.
                        val webCartError = e.errors?.errors?.firstOrNull()
                        var errorMessage: String? = null
                        if (webCartError != null) {
                            errorMessage = errorCodeMapperUseCase.map(webCartError)
                        }
                        if (errorMessage == null) {
                            errorMessage = context.getString(R.string.error_unknown_text)
                        }
                        navigator.showDialog(null, errorMessage, context.getString(R.string.ok), false, null)
                    }
                    is RetrofitException -> {
                        apiErrorHandler.handleError(RetrofitException(e))
                    }
                    else -> {
                        AppLog.logError(RuntimeException(e))
                        navigator.showDialog(null, context.getString(R.string.error_unknown_text), context.getString(R.string.ok), false, null)
                    }
                }
                return@launch
            }
            // Refreshed before the result is examined, so it happens for results with and without
            // an error.
            itemPresenter.refreshAddToCart()
            val error = result.error
            // With a mapped message, navigation waits for the dialog's callback. When the mapper
            // returns null, no dialog is shown and the result is not dispatched.
            if (error != null) {
                val errorMessage = errorCodeMapperUseCase.map(error)
                if (errorMessage != null) {
                    // The purchase continues once the user has dismissed the notice.
                    navigator.showDialog(null, errorMessage, context.getString(R.string.ok), false) { _ ->
                        dispatchBuyNowResult(result)
                    }
                }
                return@launch
            }

            dispatchBuyNowResult(result)
        }
    }

    /**
     * Example: with ageVerified true, a Checkout result becomes a BuyNowResultState and nothing
     * navigates until confirmBuyNow. A Failure always goes straight to handleBuyNowResult.
     */
    private fun dispatchBuyNowResult(result: CartCheckoutResult) {
        // Age-restricted shops go through the UI state so the screen can confirm first.
        if (ageVerified && result !is CartCheckoutResult.Failure) {
            stateFlow.value = ItemInfoState.BuyNowResultState(result)
        } else {
            handleBuyNowResult(result)
        }
    }

    /**
     * Replaces item and shop wholesale and derives ageVerified from the shop, which is false when
     * the shop or its flag is missing. fromRefresh is passed on to the presenter's bind. When
     * fromRefresh is false, it also triggers the side lookups below.
     */
    private fun applyItemData(data: GetItemData, fromRefresh: Boolean) {
        item = data.item
        shop = data.shop
        ageVerified = shop?.ageVerification ?: false
        item?.let { item ->
            val preOrderText = PreOrder.fetchPreOrderShippingText(item.preOrder, context)
            // Only a non-empty pre-order text replaces shippingText. Otherwise the previous value,
            // possibly from an earlier load, is kept for the option dialog.
            if (preOrderText?.isNotEmpty() == true) {
                shippingText = preOrderText
                variationManager.setFilterText(preOrderText)
            }
        }
        // bind needs both item and shop, while updateVariations runs whenever an item is present.
        item?.let { item ->
            shop?.let { shop ->
                itemPresenter.bind(
                    item,
                    shop,
                    data.shippingFee,
                    data.fastestDeliveryDate,
                    fromRefresh
                )
            }
            itemPresenter.updateVariations(item)
        }
        // The listener is replaced on every call, so only the latest registration receives
        // selection changes. Each change updates the presenter's prices and itemPrice. Only a
        // non-null variation marks a selection.
        variationManager.setListener(object : VariationItem.VariationSelectedListener {
            override fun onSelectionChanged(selectedVariation: VariationViewData?, properPrice: ItemPrice) {
                itemPresenter.applyPrices(properPrice)
                setItemPrice(itemPrice = properPrice)
                if (selectedVariation != null) {
                    itemPresenter.markHasVariationsSelected()
                }
            }
        })
        // Side lookups run only when fromRefresh is false, which is the fetchItemWithError path,
        // and only when both item and shop are present. The follow state is skipped when the shop
        // has no id.
        if (!fromRefresh) {
            item?.let { item ->
                shop?.let { shop ->
                    checkCanReview(itemId = item.id)
                    loadSimilarItems(itemId = item.id)
                    updateFavState(itemId = item.id)
                    shop.shopId?.let {
                        updateFollowState(shopId = it)
                    }
                    loadPaymentMethods(itemId = item.id)
                }
            }
        }
        // Runs on every call, so the tracking data follows the latest item and shop.
        updateTrackingBundles()
    }

    private fun updateTrackingBundles() {
        itemBundle.putString("item_id", item?.id)
        itemBundle.putString("item_name", item?.name)
        itemBundle.putString("shop_id", shop?.shopId)
        itemBundle.putString("shop_name", shop?.name)

        analyticsBundle.putString("item_id", item?.id)
        analyticsBundle.putString("item_name", item?.name)
        analyticsBundle.putString("shop_id", shop?.shopId)
        analyticsBundle.putString("shop_name", shop?.name)
        // price and properPrice are converted with toLong before being stored.
        item?.let { analyticsBundle.putLong("price", it.price.toLong()) }
        item?.let { analyticsBundle.putLong("proper_price", it.properPrice.toLong()) }

        shopBundle.putString("item_id", item?.id)
        item?.getImages()?.let { shopBundle.putInt("image_count", it.size) }

        imageBundle.putString("item_id", item?.id)
        imageBundle.putString("item_name", item?.name)
        imageBundle.putString("shop_id", shop?.shopId)
        imageBundle.putString("shop_name", shop?.name)

        // Both presenter events are built from itemBundle, each with its own event name from the
        // helpers below.
        itemPresenter.setShareData(AnalyticsEvent(aboutPayScreenName(), itemBundle))
        itemPresenter.setAddToCartData(AnalyticsEvent(safeScreenName(), itemBundle))
        tracker?.let { favoriteViewModel ->
            val imageCount = item?.getImages()?.size
            // The favorite event carries the current item id and image count, which are null when
            // there is no item or no images.
            favoriteViewModel.setCallback(
                FavoriteEvent("item")
                    .setItemId(item?.id)
                    .setImageCount(imageCount)
                    .build()
            )
        }
        // Both shop callbacks are rebuilt from the current shop, which may be null.
        shopActions.setRefreshCallback(
            ShopBuilder("shop")
                .setShop(shop)
                .build()
        )
        shopActions.setFollowCallback(
            FollowBuilder("shop")
                .setShop(shop)
                .build()
        )
    }

    private fun aboutPayScreenName(): String {
        return EventNameBuilder.buildEventNameWithOption("tap", "aboutPay", "item")
    }

    private fun safeScreenName(): String {
        return EventNameBuilder.buildEventName("tap", "safe")
    }

    /**
     * Does nothing unless setCanReview(true) was called earlier. The request runs on a new thread,
     * its result is handled on the main thread, and the subscription is owned by disposables.
     */
    private fun checkCanReview(itemId: String) {
        if (!canReview) return
        val canReviewCheck = canReviewRepository.canReviewItem(itemId)
            .subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())

        val d = canReviewCheck.subscribe({
            handleCanReview(it.toReviewSummary())
        }, {
            onCanReviewCheckError(it)
        })
        d.addTo(disposables)
    }

    /**
     * Reads favorite state synchronously from the repository. Example: a favorited item whose
     * tracker count is 0 gets a count of 1, while a count of 5 is left alone. A favorited item
     * therefore never reports 0 here.
     */
    private fun updateFavState(itemId: String) {
        val isFavorite = favRepository.isFavorite(itemId)
        tracker.setFavorited(isFavorite)
        if (isFavorite) {
            if (tracker != null && tracker.favCount == 0) {
                tracker.setFavCount(1)
            }
        }
        listener?.onFavoriteChanged(isFavorite)
    }

    /**
     * Follow state is read synchronously and pushed to both SimilarItemsViewModel and the host
     * listener.
     */
    private fun updateFollowState(shopId: String) {
        val isFollow = followRepository.isFollowing(shopId)
        shopActions.setFollowing(isFollow)
        listener?.onFollowChanged(isFollow)
    }

    /**
     * subscribeOn applies upstream wherever it sits in the chain, so the request runs on the
     * computation scheduler and results arrive on the main thread.
     */
    private fun loadPaymentMethods(itemId: String) {
        val paymentMethodsCheck = paymentMethodAndShippingRepository.fetchPaymentMethodAndShipping(itemId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.computation())

        val d = paymentMethodsCheck.subscribe({
            applyPaymentMethods(it)
        }, {
            ignorePaymentError()
        })
        disposables.add(d)
    }

    /**
     * A null response is ignored. A maintenance response shows the maintenance notice instead of
     * setting payment methods. A missing list leaves the presenter as it was.
     */
    private fun applyPaymentMethods(response: PaymentMethodAndShippingResponse?) {
        response?.let {
            if (it.isMaintenance()) {
                ResponseBase1.showMaintenance(it)
            } else {
                response.paymentMethods?.let {
                    itemPresenter.setPaymentMethods(it)
                }
            }
        }
    }

    private fun ignorePaymentError() {
    }

    /**
     * Runs on a new thread and delivers on the main thread. Success only notifies the host
     * listener, and failure goes through handleFetchError.
     */
    private fun loadSimilarItems(itemId: String) {
        val similarItems = shopActions.fetchSimilarItems(itemId)
            .subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())

        val d = similarItems.subscribe({
            onSimilarLoaded(it)
        }, {
            onSimilarError(it)
        })
        d.addTo(disposables)
    }

    private fun onSimilarLoaded(data: GetSimilerItemsResponse) {
        listener?.onSimilarItemsLoaded()
    }

    private fun onSimilarError(error: Throwable) {
        handleFetchError(error)
    }

    /**
     * Success handler for fetchItem. It applies the data with fromRefresh = true, which binds the
     * presenter but skips the side lookups.
     */
    private fun onItemLoaded(data: GetItemData) {
        applyItemData(data = data, fromRefresh = true)
    }

    /**
     * Success handler for fetchItemWithError. It uses fromRefresh = false, so the side lookups
     * also run.
     */
    private fun onRefreshedItem(data: GetItemData) {
        applyItemData(data = data, fromRefresh = false)
    }

    private fun onItemError(error: Throwable) {
        handleFetchError(throwable = error)
    }

    /**
     * Nothing is applied until the caller subscribes. The doOnSuccess update runs on the main
     * thread before the caller's own success callback. Errors reach the caller without being
     * handled here.
     */
    fun fetchItem(itemId: String): Single<GetItemData> {
        return getItemRepository.fetchItem(itemId).observeOn(AndroidSchedulers.mainThread()).doOnSuccess {
            onItemLoaded(data = it)
        }
    }

    /**
     * Like fetchItem, but errors are also logged through handleFetchError before reaching the
     * caller.
     */
    fun fetchItemWithError(itemId: String): Single<GetItemData> {
        return getItemRepository.fetchItem(itemId).observeOn(AndroidSchedulers.mainThread()).doOnSuccess {
            onRefreshedItem(data = it)
        }.doOnError {
            onItemError(error = it)
        }
    }

    /**
     * Once disposed, a CompositeDisposable disposes anything added later. Rx requests started
     * after release, including ones from the presenter that shares it, therefore deliver nothing.
     */
    fun release() {
        listener = null
        disposables.dispose()
    }

    /**
     * Called once the screen confirms an age-restricted purchase. Clearing ageVerified first
     * routes this result straight to navigation. Later buy-now results also skip the state step
     * until the next applyItemData.
     */
    fun confirmBuyNow(buyNowResult: CartCheckoutResult) {
        ageVerified = false
        handleBuyNowResult(buyNowResult)
    }

    fun setListener(callback: ItemInfoListener) {
        listener = callback
    }

    /**
     * Must be set before applyItemData runs on the fromRefresh = false path, or the initial review
     * check is skipped. refreshCanReview can run the check later.
     */
    fun setCanReview(canReview: Boolean) {
        this.canReview = canReview
    }

    /**
     * Triggers the tracker's favorite click and returns whatever that call returns.
     */
    fun reloadFavorite(): Unit? = tracker.performFavoriteClick()

    fun setVariationId(variationId: String?) {
        this.variationId = variationId
    }

    fun setViewName(viewName: String?) {
        this.viewName = viewName
    }

    /**
     * Returns uiState to IdleState, for example after the screen has handled a BuyNowResultState.
     */
    fun resetState() {
        stateFlow.value = ItemInfoState.IdleState
    }

    /**
     * Forwarded from FavoriteViewModel2 to the host, and dropped when no listener is set.
     */
    override fun onFavoriteSelected(itemId: String, itemName: String, itemImageUrl: String?) {
        listener?.onFavoriteSelected(itemId, itemName, itemImageUrl)
    }

    fun getAnalytics() = tracker

    fun getItem() = item

    fun getItemView() = itemPresenter

    fun getShop() = shop

    fun getShopActions() = shopActions

    /**
     * Callbacks to the hosting screen. They are delivered only between setListener and release.
     */
    interface ItemInfoListener {
        fun onFavoriteSelected(itemId: String, itemName: String, itemImageUrl: String?)

        fun onSimilarItemsLoaded()

        fun onItemIdClick()

        fun onUrlClick(url: String)

        fun onFollowChanged(isFollow: Boolean)

        fun onFavoriteChanged(isFav: Boolean)
    }

    /**
     * Callback types the presenter uses for its buttons. init registers one implementation of each
     * of these single-method interfaces.
     */
    interface OnItemChangeListener {
        fun onItemChange()
    }

    interface OnShopChangeListener {
        fun onShopChange()
    }

    interface OnCheckoutListener {
        fun onCheckout()
    }

    interface OnUrlClickListener {
        fun onUrlClick(url: String)
    }

    interface OnItemIdListener {
        fun onItemId(itemId: String?)
    }

    /**
     * Holds the same dependencies as the view model and passes them through in constructor order.
     */
    class ViewModelFactory(
        private val statusManager: SessionHelper,
        private val context: Context,
        private val navigator: AppNavigator,
        private val navigation: AppNavigation,
        private val paymentMethodAndShippingRepository: PaymentMethodRepository,
        private val shopReviewManager: ShopReviewManager,
        private val favManager: ItemFlagStore,
        private val prefManager: PrefManager,
        private val basePrefManager: AppPrefs,
        private val fragManager: StringResources,
        private val getItemRepository: ItemClient,
        private val getShopRepository: ShopRepository,
        private val apiErrorHandler: ApiErrorHandler,
        private val favRepository: FavoriteItemsAllRepository,
        private val followRepository: TorsaLorRepository,
        private val itemInfoUseCase: ItemInfoUseCase,
        private val canReviewRepository: ReviewRemoteDataSource,
        private val remoteConfigRepository: RemoteConfigRepository,
        private val mallCategoryRepository: MallCategoryRepository,
        private val errorCodeMapperUseCase: ErrorCodeMapperUseCase
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds an ItemInfoViewModel, cast to T without a check.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ItemInfoViewModel(
                statusManager,
                context,
                navigator,
                navigation,
                paymentMethodAndShippingRepository,
                shopReviewManager,
                favManager,
                prefManager,
                basePrefManager,
                fragManager,
                getItemRepository,
                getShopRepository,
                apiErrorHandler,
                favRepository,
                followRepository,
                itemInfoUseCase,
                canReviewRepository,
                remoteConfigRepository,
                mallCategoryRepository,
                errorCodeMapperUseCase
            ) as T
        }
    }
}
