/*
 * Backs the top section of an item screen through data binding: observable fields and plain flags
 * are read by layouts through getters, and each setter notifies the BR ids whose getters depend on
 * the value it changes. A host calls bind, which runs bindItem and, unless refreshing, bindShop.
 * bindShop launches a coroutine for the mall category name and an Rx fetch of the shop; when that
 * fetch finishes, it fills the rating, the average text and the message-app flag on the main
 * thread. Later calls such as updateStock, applyPrices, updateVariations and setPaymentMethods
 * adjust parts of this state. Click handlers either call listeners the host registered, navigate,
 * or send analytics events stored beforehand, so derived getters read defaults until bind has run.
 */
package app.item

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import analytics.AnalyticsManager
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import app.analytics.AnalyticsEvent
import app.analytics2.EventNameBuilder
import app.binding.BR
import app.couponlist.FavoriteViewModel2
import app.couponlist.VariationItem
import app.deeplink.AppLog
import app.deeplink.BrowserLinks
import app.deeplink.ClipboardWriter
import app.deeplink.EventBusHelper
import app.deeplink.FormatUtils
import app.fcm.ShareLinkHelper
import app.cart.ItemInfoViewModel.OnShopChangeListener
import app.cart.ItemInfoViewModel.OnItemChangeListener
import app.cart.ItemInfoViewModel.OnUrlClickListener
import app.cart.ItemInfoViewModel.OnItemIdListener
import app.cart.ItemInfoViewModel.OnCheckoutListener
import app.navigation.AppNavigator
import app.notify.ShopReviewManager
import app.order.ItemPrice
import app.inject.activity.StringResources
import prefs.AppPrefs
import prefs.PrefManager
import app.repository.MallCategoryRepository
import app.navigation3.AppNavigator as Navigation
import app.shop.data.ShopRepository
import app.util.isNullOrEmpty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import `in`.thebase.base.R
import `in`.thebase.base.api.responses.GetShopResponse
import `in`.thebase.base.contents.message.MessageActivity
import `in`.thebase.base.infra.repository.RemoteConfigRepository
import `in`.thebase.base.models.ImageUrlData
import `in`.thebase.base.models.Item
import `in`.thebase.base.models.PreOrder
import `in`.thebase.base.models.Shop
import `in`.thebase.base.models.payment_method_and_shipping.AvailablePaymentMethod
import `in`.thebase.base.view.widget.LayoutTextView
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * fragmentManager is used here only to format the rating count string, and both preference
 * managers go only to the ItemInfoFormatter. The class adds work to compositeDisposable and
 * viewModelScope but never disposes or cancels either, so their holder must clear them to stop a
 * pending shop fetch or category lookup.
 */
class ItemInfoTopViewModel(
    private val context: Context,
    private val viewModelScope: CoroutineScope,
    private val navigator: AppNavigator,
    private val fragmentManager: StringResources,
    private val compositeDisposable: CompositeDisposable,
    private val mallCategoryRepository: MallCategoryRepository,
    private val getShopRepository: ShopRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val shopReviewManager: ShopReviewManager?,
    private val navigation: Navigation,
    prefManager: PrefManager,
    basePrefManager: AppPrefs,
    private val favButtonViewModel: FavoriteViewModel2,
    private val variationPaneViewModel: VariationItem
) : BaseObservable() {

    private val name: ObservableField<String> = ObservableField()
    private val shopName: ObservableField<String> = ObservableField()
    private val detail: ObservableField<String> = ObservableField()
    private val descriptionText: ObservableField<String> = ObservableField()
    private val latestModifiedText: ObservableField<String> = ObservableField()
    private val itemInfoText: ObservableField<String> = ObservableField()
    /**
     * Set true by bindItem and by the description layout listener when ellipsized text exists; set
     * false when that text is empty or when onHideClicked runs.
     */
    private val isVisibleFlag: ObservableBoolean = ObservableBoolean(true)
    private val rating: ObservableDouble = ObservableDouble(0.0)
    /**
     * Both texts start empty, and bindShop empties them again before each shop fetch so values
     * from an earlier shop are not shown while the new one loads.
     */
    private val ratingCountText: ObservableField<String> = ObservableField("")
    private val averageNumText: ObservableField<String> = ObservableField("")
    private val deliveryDateText: ObservableField<String> = ObservableField("")
    private val hasImages: ObservableBoolean = ObservableBoolean(false)
    private val isUsingMessageApp: ObservableBoolean = ObservableBoolean(false)

    /**
     * fillImageLists fills both lists in place; getImageUrls hands out this same list object, and
     * onShareClicked passes imageFluxUrls to the image viewer.
     */
    private val imageUrls: ArrayList<ImageUrlData> = ArrayList()
    private val imageFluxUrls: ArrayList<String> = ArrayList()

    private val priceHelper = ItemInfoFormatter(context, prefManager, basePrefManager, remoteConfigRepository)

    /**
     * Both remote strings are read once, when the view model is constructed; remote config changes
     * after that do not reach the clipboard copy or the completion message.
     */
    private val couponCodeLabel: String = ShareLinkHelper.getRemoteString("item_coupon_code")
    private val couponCompletedMessage: String = ShareLinkHelper.getRemoteString("item_coupon_completed_message")

    private var itemId: String? = null
    private var shopId: String? = null
    private var shop: Shop? = null
    private var item: Item? = null

    private var hasVariations: Boolean = false
    private var saleVisibleState: Boolean = false
    private var soldOut: Boolean = false
    private var outOfStock: Boolean = false
    private var inStockOnly: Boolean = false
    private var preOrderAvailable: Boolean = false
    private var sale: Boolean = false
    private var shippingVisible: Boolean = false
    private var review: Boolean = false
    private var buyVisible: Boolean = false
    private var couponVisible: Boolean = false
    private var couponDescription: String? = null
    private var couponBackColor: Int = 0
    private var membershipVisible: Boolean = false
    private var priceVisible: Boolean = false
    private var paymentByBnpl: Boolean = false

    private var preOrderShippingText: String? = null
    private var preOrderShippingTextInShopInfo: String? = null

    private var variationSelected: Boolean = false
    private var stock: Int = 0
    private var itemUrl: String? = null
    private var ageVerified: Boolean = false
    private var saleFlag: Boolean = false
    private var deliveryDateShown: Boolean = false
    private var canShowCoupon: Boolean = false
    private var saleVisible: Boolean = false
    private var newUiEnabled: Boolean = false
    private var hasShop: Boolean = false
    private var multipleImages: Boolean = false
    /**
     * 99 matches none of the statuses 0, 1 or 2 checked below, so before bindItem runs,
     * updateVariations returns early and purchaseType is 0 unless the item has a pre-order.
     */
    private var salesStatus: Int = 99

    private var price: String = ""
    private var properPrice: String = ""

    private var ratingColor: Int
    private var appBuild: String
    private var supportUrl: String
    private var addToCartVisible: Boolean = true
    /**
     * Guard read and set by isProcessing and cleared only by refreshAddToCart.
     */
    private var processing = false
    private var membershipAmountText: String = ""
    private var membershipName: String = ""

    /**
     * Thresholds read from remote strings in init and fed to the formatter for the stock text and
     * the low-stock check.
     */
    private var lastStockNumber: Int
    private var fewStockNumber: Int

    /**
     * The names do not follow the calls: onAddToCartClicked calls onBuyClickListener, onBuyClicked
     * calls onCouponClickListener (set through setSaveListener), and onCartClicked calls
     * onCartClickListener.
     */
    private var onCartClickListener: OnItemChangeListener? = null
    private var onBuyClickListener: OnShopChangeListener? = null
    private var onPaymentClickListener: OnItemIdListener? = null
    private var onMembershipClickListener: OnUrlClickListener? = null
    private var onCouponClickListener: OnCheckoutListener? = null

    /**
     * shareData is sent by onSaveClicked and addToCartData by onReviewClicked; each send uses a
     * safe call, so an event that was never set is skipped.
     */
    private var shareData: AnalyticsEvent? = null
    private var addToCartData: AnalyticsEvent? = null
    private var reviewData: AnalyticsEvent? = null

    init {
        // Color.parseColor throws on text it cannot parse, so any failure falls back to the fixed
        // color below instead of failing construction.
        ratingColor = try {
            Color.parseColor(remoteConfigRepository.appVersion)
        } catch (ignored: Throwable) {
            Color.parseColor("#00B8C3")
        }

        appBuild = remoteConfigRepository.appBuild
        supportUrl = remoteConfigRepository.supportUrl

        // Kotlin needs both fields assigned on every path, so the catch assigns both. If the first
        // string parses, for example "3", but the second fails, the catch overwrites
        // lastStockNumber with -1 as well, and both end up -1.
        try {
            lastStockNumber = ShareLinkHelper.getRemoteString("item_stock_last_number").toInt()
            fewStockNumber = ShareLinkHelper.getRemoteString("item_stock_few_number").toInt()
        } catch (e: NumberFormatException) {
            AppLog.logError(e)
            fewStockNumber = -1
            lastStockNumber = fewStockNumber
        }
    }

    /**
     * getButtonText reads priceVisible, so the button text is notified together with the flag.
     */
    private fun setPriceVisible(value: Boolean) {
        priceVisible = value
        notifyPropertyChanged(BR.priceVisible)
        notifyPropertyChanged(BR.buttonText)
    }

    private fun setPriceText(value: String) {
        price = value
        notifyPropertyChanged(BR.price)
    }

    /**
     * The value is exposed through isSoldOutFlag, which is why the soldOutFlag id is notified.
     */
    private fun setSaleVisible(value: Boolean) {
        saleVisibleState = value
        notifyPropertyChanged(BR.soldOutFlag)
    }

    private fun setProperPriceText(value: String) {
        properPrice = value
        notifyPropertyChanged(BR.properPrice)
    }

    private fun setSaleFlag(value: Boolean) {
        saleFlag = value
        notifyPropertyChanged(BR.saleFlag)
    }

    /**
     * isReviewFlag, isSpecialShop and shouldShowSaleBadge all read review, so all three ids are
     * notified; setBuyVisible and setCouponVisible notify the same three for the same reason.
     */
    fun setReview(isReview: Boolean) {
        review = isReview
        notifyPropertyChanged(BR.reviewFlag)
        notifyPropertyChanged(BR.specialShop)
        notifyPropertyChanged(BR.showSaleBadge)
    }

    private fun setSale(sale: Boolean) {
        this.sale = sale
        notifyPropertyChanged(BR.sale)
    }

    private fun setSalesStatus(value: Int) {
        salesStatus = value
        notifyPropertyChanged(BR.salesStatus)
    }

    /**
     * A null score or count leaves the earlier value in place; the count is turned into text
     * through a formatted string resource.
     */
    private fun setRating(score: Double?, count: Int?) {
        score?.let { rating.set(it) }
        count?.let {
            ratingCountText.set(fragmentManager.getFormattedString(R.string.item_info_shop_rating_count, it))
        }
    }

    /**
     * soldOut is what isPreOrderFlag returns, hence the preOrderFlag id; bindItem and applyPrices
     * both write it from a free-shipping result.
     */
    private fun setSoldOut(value: Boolean) {
        soldOut = value
        notifyPropertyChanged(BR.preOrderFlag)
    }

    /**
     * preOrderAvailable is returned by isBuyVisible, which is why buyVisible is notified.
     */
    private fun setPreOrderAvailable(value: Boolean) {
        preOrderAvailable = value
        notifyPropertyChanged(BR.buyVisible)
    }

    private fun setInStockOnly(value: Boolean) {
        inStockOnly = value
        notifyPropertyChanged(BR.inStockOnly)
    }

    private fun setOutOfStock(value: Boolean) {
        outOfStock = value
        notifyPropertyChanged(BR.outOfStock)
    }

    /**
     * Runs on the main thread through loadShop's observeOn. An empty averageNum is ignored, so the
     * "" that bindShop set stays; a null startRate leaves the 0.0 rating bindShop set.
     */
    private fun applyShopResponse(response: GetShopResponse) {
        shop = response.shop
        shop?.let { isUsingMessageApp.set(it.isUsingMessageApp) }
        response.startRate?.let { setRating(it.score, it.count) }
        response.averageNum?.let {
            if (it.isNotEmpty()) {
                averageNumText.set(it)
            }
        }
    }

    /**
     * shopId and itemId may still be null here and are then put into the bundle as null.
     */
    private fun logMessageLinkTap() {
        val eventName = EventNameBuilder.buildEventNameWithOption("tap", "messageLink")
        val bundle = Bundle().apply {
            putString("shop_id", shopId)
            putString("item_id", itemId)
        }
        AnalyticsManager.logEvent(eventName, bundle)
    }

    /**
     * Order matters: salesStatus is stored first because the in-stock, pre-order and out-of-stock
     * checks below read the field, and outOfStock is set before saleFlag, which reads it. Example:
     * stock 0, status 1, on sale gives outOfStock true and saleFlag false.
     */
    private fun bindItem(item: Item, shippingFee: Int) {
        this.item = item
        itemId = item.id
        name.set(item.name)
        itemUrl = item.url
        stock = item.stock
        // True when the item has no variations, whether the list is null or empty;
        // markHasVariationsSelected can later force it true, and isPriceOk reads it.
        hasVariations = item.variations.isNullOrEmpty()

        setSalesStatus(item.salesStatus)
        setPriceText(FormatUtils.formatPrice(context, item.price))
        setProperPriceText(FormatUtils.formatPrice(context, item.properPrice))
        // Status 0 marks the in-stock-only state and status 2 marks the pre-order-available state;
        // status 1 feeds the out-of-stock check.
        setInStockOnly(salesStatus == 0)
        setPreOrderAvailable(salesStatus == 2)
        setSale(item.isSale)
        setOutOfStock(item.stock == 0 && salesStatus == 1)
        setSaleVisible(item.isSale)
        setSaleFlag(!outOfStock && item.isSale)
        setSoldOut(priceHelper.isFreeShipping(item.stock, item.salesStatus, shippingFee))
        setShippingVisible(true)

        val statusPreOrder = PreOrder.Companion.fetchPreOrderShippingText(item.preOrder, context)

        // setPriceVisible is only ever called with true in this class, so once an item with
        // pre-order text is bound, priceVisible stays true for later binds.
        if (statusPreOrder != null && statusPreOrder.isNotEmpty()) {
            preOrderShippingText = statusPreOrder
            preOrderShippingTextInShopInfo = PreOrder.Companion.fetchPreOrderShippingTextInShopInfoSection(item.preOrder, context)
            setPriceVisible(true)
        }

        detail.set(item.detail)
        descriptionText.set(item.detail)
        isVisibleFlag.set(true)
        latestModifiedText.set(item.getLatestModifiedString(context))

        priceHelper.fillImageLists(imageUrls, imageFluxUrls, item.getImages(), item.imageFluxes)

        // hasImages is only ever set to true here: the images section shows for one image or more.
        if (imageUrls.isNotEmpty()) hasImages.set(true)
        // multipleImages is false only when the formatter reports a single image.
        multipleImages = if (priceHelper.isSingleImage(imageUrls)) {
            false
        } else {
            true
        }

        favButtonViewModel.setData(item)

        // The coupon color and description are set only when the coupon is visible; when it is
        // hidden, the earlier color and description stay.
        if (priceHelper.isCouponVisible(item.price)) {
            setCouponVisible(true)
            setCouponBackColor(Color.parseColor(ShareLinkHelper.getRemoteString("item_coupon_back_color")))
            setCouponDescription(priceHelper.getCouponDescription(item.price))
        } else {
            setCouponVisible(false)
        }

        val membershipShopPoint = item.membershipShopPoint
        // A missing membership point gives empty amount and name texts and hides the membership
        // section.
        val amountText = membershipShopPoint?.let { FormatUtils.formatInt(it.amount) } ?: ""
        setMembershipAmountText(amountText)
        setMembershipName(membershipShopPoint?.name ?: "")
        setMembershipVisible(membershipShopPoint != null)

        // These getters compute from item and stock instead of stored fields, so they are notified
        // explicitly after the item changes.
        notifyPropertyChanged(BR.saleStartText)
        notifyPropertyChanged(BR.salesPeriodText)
        notifyPropertyChanged(BR.stockText)
        notifyPropertyChanged(BR.priceOk)
        notifyPropertyChanged(BR.hasStock)
        notifyPropertyChanged(BR.hasDeliveryDate)
    }

    /**
     * Called only from bind when it is not a refresh.
     */
    private fun bindShop(shop: Shop) {
        shopId = shop.shopId
        shopName.set(shop.name)

        if (priceHelper.isMallCategoryVisible(shop)) {
            hasShop = true
            // The category name arrives asynchronously; until it does, itemInfoText keeps its
            // earlier value.
            viewModelScope.launch {
                try {
                    val name = mallCategoryRepository.getCategoryNameWithId(shop.mallCategoryId, 0)
                    itemInfoText.set(name)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    itemInfoText.set("")
                    AppLog.logError(e)
                }
            }
        } else {
            hasShop = false
        }

        // Resets rating to 0.0 and the count text to the formatted count 0 before the fetch, so
        // the previous shop's numbers do not stay visible.
        setRating(0.0, 0)
        averageNumText.set("")

        // A null shopId skips the fetch, leaving shop null and message, report and membership
        // clicks without a shop to act on.
        shopId?.let { loadShop(it) }
    }

    /**
     * The text depends on stock, lastStockNumber and isPriceOk, which in turn uses fewStockNumber
     * and hasVariations.
     */
    private fun buildStockText(): String {
        return priceHelper.getStockText(stock, lastStockNumber, isPriceOk)
    }

    /**
     * The fetch runs on the io scheduler and its result is applied on the main thread; errors are
     * only logged.
     */
    private fun loadShop(shopId: String) {
        val single = getShopRepository.fetchShop(shopId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val disposable = single.subscribe(
            { applyShopResponse(it) },
            { AppLog.logFatal(it) }
        )
        // Adding the subscription to compositeDisposable lets its owner cancel a response that is
        // still pending.
        disposable.addTo(compositeDisposable)
    }

    /**
     * The listener replaces the text with the ellipsized version and then detaches itself, so it
     * applies only once; while the formatter returns empty text, the section stays hidden and the
     * listener stays attached.
     */
    fun getDescriptionLayoutListener(): LayoutTextView.LayoutListener {
        return LayoutTextView.LayoutListener { tv ->
            val text = priceHelper.getEllipsizedText(tv)
            if (text.isNotEmpty()) {
                tv.text = text
                isVisibleFlag.set(true)
                tv.clearListener()
            } else {
                isVisibleFlag.set(false)
            }
        }
    }

    fun getName(): ObservableField<String> = name

    fun getDescription(): ObservableField<String> = descriptionText

    fun getMembershipAmountText(): String = membershipAmountText

    fun getMembershipName(): String = membershipName

    fun getLatestModified(): ObservableField<String> = latestModifiedText

    fun getDetail(): ObservableField<String> = detail

    fun getHasImages(): ObservableBoolean = hasImages

    /**
     * The overlay is hidden before the host is told, and only refreshAddToCart shows it again.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onCartClicked(v: View) {
        setAddToCartVisible(false)
        onCartClickListener?.onItemChange()
    }

    /**
     * isOverlayVisible returns addToCartVisible, hence the overlayVisible id.
     */
    fun setAddToCartVisible(value: Boolean) {
        addToCartVisible = value
        notifyPropertyChanged(BR.overlayVisible)
    }

    /**
     * The URL comes from remote config and opens in a custom tab using the clicked view's context.
     */
    fun onAtobaraiClicked(v: View) {
        val uri = Uri.parse(ShareLinkHelper.getRemoteString("item_atobarai_url"))
        BrowserLinks.launchCustomTab(v.context, uri)
    }

    @Suppress("UNUSED_PARAMETER")
    fun onBuyClicked(v: View) {
        onCouponClickListener?.onCheckout()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onAddToCartClicked(v: View) {
        setAddToCartVisible(false)
        onBuyClickListener?.onShopChange()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onCouponClicked(v: View) {
        // A deeplink with the app's scheme goes to tryOpenUri and an http URL to openUri; any
        // other non-empty value does nothing.
        val couponDeeplink = ShareLinkHelper.getRemoteString("item_coupon_deeplink")
        if (couponDeeplink.isNotEmpty()) {
            val uri = Uri.parse(couponDeeplink)
            if (navigator.isDeepLinkScheme(uri)) {
                navigator.tryOpenUri(uri)
            } else if (BrowserLinks.isHttpUrl(uri)) {
                navigator.openUri(uri)
            }
        } else {
            // Without a deeplink, the coupon code is copied to the clipboard instead
            ClipboardWriter.copyText(context, couponCodeLabel)
            EventBusHelper.postEvent(EventBusHelper.MessageEvent(couponCompletedMessage))
        }
    }

    /**
     * Makes isPriceOk treat the item as having variations from then on; no method here sets the
     * flag back except a new bindItem.
     */
    fun markHasVariationsSelected() {
        hasVariations = true
    }

    fun getPreOrderShippingText(): String? = preOrderShippingText

    @Suppress("UNUSED_PARAMETER")
    fun onShareClicked(v: View) {
        // Does nothing until a name has been bound.
        name.get()?.let {
            navigator.openItemImages(it, imageFluxUrls)
            reviewData?.send()
        }
    }

    fun getPreOrderShippingTextInShopInfo(): String? = preOrderShippingTextInShopInfo

    fun getPrice(): String = price

    fun onMembershipClicked(v: View) {
        // With no shop loaded or no membership, the listener receives an empty string.
        onMembershipClickListener?.onUrlClick(shop?.membership?.url ?: "")
    }

    fun setShopReviewListener(listener: ShopReviewManager.ShopReviewListener?) {
        // When shopReviewManager is null, neither the listener nor the review flag changes.
        shopReviewManager?.let {
            if (listener != null) {
                it.setListener(listener)
                setReview(true)
            } else {
                it.setListener(null)
                setReview(false)
            }
        }
    }

    fun getProperPrice(): String = properPrice

    @Suppress("UNUSED_PARAMETER")
    fun onMessageClicked(v: View) {
        // Works only after applyShopResponse has stored a shop; the selected variation id is
        // passed when one exists, otherwise null.
        shop?.let {
            val variation = variationPaneViewModel.selectedVariation
            MessageActivity.start(context, it, item, variation?.id, null, null, null)
            logMessageLinkTap()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onSaveClicked(v: View) {
        val currentId = itemId
        // Like onReviewClicked and onCopyClicked, this does nothing until an item id has been
        // bound.
        if (currentId.isNullOrEmpty()) return
        navigator.openItemBelreNix(currentId, name.get(), itemUrl, shopName.get())
        shareData?.send()
    }

    fun getRatingCount(): ObservableField<String> = ratingCountText

    @Suppress("UNUSED_PARAMETER")
    fun onReportClicked(v: View) {
        shop?.let { navigator.openShopReview(it) }
    }

    fun setMembershipVisible(value: Boolean) {
        membershipVisible = value
        notifyPropertyChanged(BR.membershipFlag)
    }

    fun getRating(): ObservableDouble = rating

    @Suppress("UNUSED_PARAMETER")
    fun onHideClicked(v: View) {
        isVisibleFlag.set(false)
    }

    fun getSaleStartText(): String = priceHelper.getSaleStartText(item)

    fun setPaymentListener(listener: OnItemIdListener?) {
        onPaymentClickListener = listener
    }

    @Suppress("UNUSED_PARAMETER")
    fun onReviewClicked(v: View) {
        val currentId = itemId
        if (currentId.isNullOrEmpty()) return
        // The id only gates the call; openSafety itself takes no argument.
        navigator.openSafety()
        addToCartData?.send()
    }

    fun updateVariations(item: Item) {
        // Only statuses 1 and 2 bind the variation pane, and only for items with variations or
        // options. For example, status 0 leaves variationSelected false and the pane untouched.
        if (salesStatus != 1 && salesStatus != 2) {
            variationSelected = false
            return
        }

        if (item.variations.isNullOrEmpty() && item.itemOptions.isNullOrEmpty()) {
            variationSelected = false
            return
        }

        variationPaneViewModel.bind(item)
        // The selection state is taken from the pane right after it binds the item.
        variationSelected = variationPaneViewModel.hasSelectedVariation
    }

    fun getSalesPeriodText(): String = priceHelper.getSalesPeriodText(item)

    fun updateStock(stock: Int?) {
        // A null stock leaves everything unchanged. Here outOfStock becomes stock == 0 regardless
        // of salesStatus, while bindItem also requires status 1; stock 0 with status 0 is out of
        // stock here but not after bindItem.
        stock?.let {
            this.stock = it
            setOutOfStock(it == 0)
            setSaleVisible(item?.isSale == true)
            setSaleFlag(!outOfStock && item?.isSale == true)
            notifyPropertyChanged(BR.stockText)
            notifyPropertyChanged(BR.priceOk)
            notifyPropertyChanged(BR.hasStock)
        }
    }

    fun getSalesStatus(): Int = salesStatus

    @Suppress("UNUSED_PARAMETER")
    fun onCopyClicked(v: View) {
        val currentId = itemId
        if (currentId.isNullOrEmpty()) return
        navigation.openItemCollection(context, currentId)
    }

    fun isVariationSelected(): Boolean = variationSelected

    @Suppress("UNUSED_PARAMETER")
    fun onShareLinkClicked(v: View) {
        shopReviewManager?.requestReview(itemId)
    }

    fun getIsUsingMessageApp(): ObservableBoolean = isUsingMessageApp

    @Suppress("UNUSED_PARAMETER")
    fun onPaymentClicked(v: View) {
        onPaymentClickListener?.onItemId(itemId)
    }

    fun getVariationPaneViewModel(): VariationItem = variationPaneViewModel

    fun refreshAddToCart() {
        // Clears the isProcessing guard and shows the add-to-cart overlay again; a host needs to
        // call it when a cart or buy request ends.
        processing = false
        setAddToCartVisible(true)
    }

    /**
     * True while a cart or buy-now request started after an earlier call is running; otherwise
     * marks one as started. refreshAddToCart, which every request's end calls, clears it.
     */
    fun isProcessing(): Boolean {
        if (processing) return true
        processing = true
        return false
    }

    fun isOverlayVisible(): Boolean = addToCartVisible

    /**
     * ageVerified comes from the shop's ageVerification in bind, false when that is null.
     */
    fun isOwnShopItem(): Boolean = ageVerified

    /**
     * For example, with review false and buyVisible true this is true, which makes
     * shouldShowSaleBadge false even with a visible coupon.
     */
    fun isSpecialShop(): Boolean = !review && buyVisible

    fun hasShop(): Boolean = hasShop

    fun shouldShowSaleBadge(): Boolean = !review && !isSpecialShop() && couponVisible

    fun setCartListener(listener: OnItemChangeListener?) {
        onCartClickListener = listener
    }

    /**
     * Returns the deliveryDateShown value computed in bind.
     */
    fun isAddToCartVisible(): Boolean = deliveryDateShown

    fun setBuyVisible(value: Boolean) {
        buyVisible = value
        notifyPropertyChanged(BR.reviewFlag)
        notifyPropertyChanged(BR.specialShop)
        notifyPropertyChanged(BR.showSaleBadge)
    }

    fun isSaleVisible(): Boolean = saleVisible

    fun isShippingVisible(): Boolean = shippingVisible

    fun setCouponBackColor(value: Int) {
        couponBackColor = value
        notifyPropertyChanged(BR.couponBackColor)
    }

    fun isPriceVisible(): Boolean = priceVisible

    fun setBuyListener(listener: OnShopChangeListener?) {
        onBuyClickListener = listener
    }

    fun isSoldOutFlag(): Boolean = saleVisibleState

    fun setCouponVisible(value: Boolean) {
        couponVisible = value
        notifyPropertyChanged(BR.reviewFlag)
        notifyPropertyChanged(BR.specialShop)
        notifyPropertyChanged(BR.showSaleBadge)
    }

    fun isSaleFlag(): Boolean = saleFlag

    fun isReviewFlag(): Boolean = review

    fun bind(item: Item, shop: Shop, shippingFee: Int, deliveryDate: String?, isRefresh: Boolean) {
        // bindItem runs first because the delivery-date and sale-visibility checks below read the
        // stock, salesStatus and priceVisible it sets.
        bindItem(item, shippingFee)
        // A refresh skips bindShop, so no new shop fetch or category lookup starts, but the flags
        // below are still taken from the passed shop.
        if (!isRefresh) {
            bindShop(shop)
        }

        ageVerified = shop.ageVerification ?: false
        paymentByBnpl = shop.isPaymentByBnpl

        // canShowCoupon is only ever set true, so once an item with sale-start text is bound,
        // isMembershipVisible stays true.
        if (priceHelper.getSaleStartText(item).isNotEmpty()) {
            canShowCoupon = true
        }

        // The date text is written only when shown; otherwise the earlier text is kept.
        deliveryDateShown = priceHelper.isDeliveryDateShown(deliveryDate, stock, salesStatus, priceVisible)
        if (deliveryDateShown) {
            deliveryDateText.set(deliveryDate)
        }

        saleVisible = priceHelper.isAverageNumVisible(deliveryDateShown, stock, salesStatus, priceVisible)
        // Read on each bind and returned by isPreOrderAvailable.
        newUiEnabled = remoteConfigRepository.isNewUiEnabled
    }

    fun isMembershipVisible(): Boolean = canShowCoupon

    fun isPreOrderFlag(): Boolean = soldOut

    fun isPreOrderAvailable(): Boolean = newUiEnabled

    fun setCouponDescription(value: String?) {
        couponDescription = value
        notifyPropertyChanged(BR.couponDescription)
    }

    fun isBuyVisible(): Boolean = preOrderAvailable

    fun setShareData(data: AnalyticsEvent) {
        shareData = data
    }

    fun getRatingColor(): Int = ratingColor

    fun canShowCoupon(): Boolean {
        // With no item bound, the price counts as 0.
        val purchase = item?.price?.toLong() ?: 0L
        return priceHelper.isBnplAvailable(paymentByBnpl, purchase)
    }

    fun setAddToCartData(data: AnalyticsEvent) {
        addToCartData = data
    }

    fun getCouponBackColor(): Int = couponBackColor

    fun isInStockOnly(): Boolean = inStockOnly

    fun setShippingVisible(value: Boolean) {
        shippingVisible = value
        notifyPropertyChanged(BR.shippingVisible)
    }

    fun getCouponCodeField(): ObservableField<String> = itemInfoText

    fun isMembershipFlag(): Boolean = membershipVisible

    fun applyPrices(itemPrice: ItemPrice) {
        // Updates the price texts and the free-shipping flag without touching stock or sale state.
        setPriceText(FormatUtils.formatPrice(context, itemPrice.price))
        setProperPriceText(FormatUtils.formatPrice(context, itemPrice.properPrice))
        setSoldOut(itemPrice.isFreeShipping)
    }

    /**
     * When priceVisible is false, the text is the support URL read from remote config on each
     * call.
     */
    fun getButtonText(): String = if (priceVisible) {
        context.resources.getString(R.string.item_info_pre_order_button)
    } else {
        remoteConfigRepository.supportUrl
    }

    fun isOutOfStock(): Boolean = outOfStock

    fun getDeliveryDate(): ObservableField<String> = deliveryDateText

    /**
     * Zero and negative stock both count as no stock.
     */
    fun hasStock(): Boolean = stock > 0

    fun setMembershipAmountText(value: String) {
        membershipAmountText = value
        notifyPropertyChanged(BR.membershipAmountText)
    }

    fun getMembershipLinkText(): String = appBuild

    fun isMultipleImages(): Boolean = multipleImages

    fun setMembershipName(value: String) {
        membershipName = value
        notifyPropertyChanged(BR.membershipName)
    }

    fun getCouponDescription(): String? = couponDescription

    fun hasDeliveryDate(): Boolean = priceHelper.isSalesEndShown(item)

    fun setSaveListener(listener: OnCheckoutListener?) {
        onCouponClickListener = listener
    }

    fun getStockText(): String = buildStockText()

    fun getIsVisibleFlag(): ObservableBoolean = isVisibleFlag

    fun setMembershipListener(listener: OnUrlClickListener?) {
        onMembershipClickListener = listener
    }

    /**
     * Reads stock, fewStockNumber and hasVariations at each call, so it follows updateStock and
     * markHasVariationsSelected.
     */
    val isPriceOk: Boolean
        get() = priceHelper.isLowStock(stock, fewStockNumber, hasVariations)

    fun getAverageNum(): ObservableField<String> = averageNumText

    fun isAllowedPayment(): Boolean = priceHelper.isSalesStartingSoon(item)

    fun getFavButtonViewModel(): FavoriteViewModel2 = favButtonViewModel

    fun setPaymentMethods(payments: List<AvailablePaymentMethod>) {
        // Reads the bound item's price and outOfStock, so it gives a meaningful result only after
        // bind; with no item, a null price is passed.
        setBuyVisible(priceHelper.isAtobaraiVisible(item?.price, outOfStock, payments))
    }

    fun getImageUrls(): ArrayList<ImageUrlData> = imageUrls

    /**
     * The detail sections the item screen adds once the item is loaded: the image pager when
     * there are images, the variation pane when there are variations or options, one purchase
     * block (0 on sale, 1 sales finished, 2 pre-order), the age notice for a shop that verifies
     * age and the BNPL banner when it may be shown.
     */
    val hasSubTitle: Boolean
        get() = hasImages.get()

    /**
     * Delegates to the variation pane, so the result follows the pane's last bind.
     */
    val hasOptions: Boolean
        get() = variationPaneViewModel.hasVariationsOrOptions()

    val options: VariationItem
        get() = variationPaneViewModel

    /**
     * A pre-order wins over the status: an item with a pre-order gives 2 even at status 0, status
     * 2 without a pre-order gives 1, and everything else, including the initial 99, gives 0.
     */
    val purchaseType: Int
        get() = when {
            item?.preOrder != null -> 2
            salesStatus == 2 -> 1
            else -> 0
        }

    /**
     * Same value as isOwnShopItem, the shop's age-verification flag.
     */
    val hasReview: Boolean
        get() = isOwnShopItem()

    /**
     * Same value as canShowCoupon(), the BNPL availability for the item's price.
     */
    val hasExtraInfo: Boolean
        get() = canShowCoupon()
}
