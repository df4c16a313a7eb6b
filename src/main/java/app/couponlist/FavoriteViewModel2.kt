package app.couponlist

import android.view.View
import androidx.databinding.BaseObservable
import app.analytics.AnalyticsEvent
import app.deeplink.FormatUtils
import app.item.NotificationSettingsDialog
import app.navigation.AppNavigator
import app.notify.ItemFlagStore
import app.notify.SessionHelper
import binding.ResourceCodes
import `in`.thebase.base.models.Item

/**
 * viewModel responsible for binding fav status to ui
 * this also handles the actions that happen when the favorite button is clicked
 */
open class FavoriteViewModel2(private val statusManager: SessionHelper, private val favManager: ItemFlagStore, private val navigator: AppNavigator, private val listener: FavoriteSelectListener) : BaseObservable() {

    /**
     * Read-only view of pendingUpdate. It is set by every setFavorited call, and nothing in this
     * class clears it.
     */
    val hasPendingUpdate: Boolean
        get() = pendingUpdate

    var favorited: Boolean = false
        private set
    private var pendingUpdate = false
    var callback: AnalyticsEvent? = null
        private set

    var itemId: String? = null
        private set
    var itemName: String? = null
        private set
    var itemImageUrl: String? = null
        private set
    private var inStock: Boolean = false
    protected val isFavAvailable: Boolean
        get() = favAvailable
    private var favAvailable = true
    var favCount: Int = 0
        private set
    private var folderId: String? = null

    /**
     * converts the favorite count into abbreviated ones
     * this is used for display
     *
     * @return the favorite count
     */
    val roundedFavCount: String
        get() = FormatUtils.formatCompactInt(favCount)

    /**
     * Optimistic update: onStart marks the item favorited and bumps the count before the store
     * finishes. onFailure reverses both steps.
     */
    private val favCallback = object: ItemFlagStore.FlagCallback {
        override fun onStart() {
            setFavorited(true)
            incrementCount()
        }

        override fun onFailure() {
            setFavorited(false)
            decrementCount()
        }

        override fun onComplete() {
            // The push-permission prompt appears only for out-of-stock items, and only when the
            // session helper asks for it.
            if (!inStock && statusManager.shouldPromptPush()) {
                navigator.showEditDialog(statusCallback)
            }
            itemId?.let {
                // A null itemName is passed on as an empty string. If itemId is null, the listener
                // is not called.
                listener.onFavoriteSelected(it, itemName ?: "", itemImageUrl)
            }
            callback?.setFav(true)
            callback?.send()
        }
    }

    /**
     * This mirrors favCallback. onStart removes the mark and the count at once, and onFailure
     * restores them.
     */
    private val unfavCallback = object: ItemFlagStore.FlagCallback {

        override fun onStart() {
            setFavorited(false)
            decrementCount()
        }

        override fun onFailure() {
            setFavorited(true)
            incrementCount()
        }

        override fun onComplete() {
            callback?.setFav(false)
            callback?.send()
        }
    }

    private val statusCallback = NotificationSettingsDialog.ResultListener { shouldOpen ->
        notifyStatus(shouldOpen)
    }

    private fun notifyStatus(shouldOpen: Boolean) {
        // The prompt is marked as shown whatever the user picks, so declining also stops later
        // prompts.
        statusManager.getNotificationPrefs().enableNotificationsItem()
        if (shouldOpen) {
            navigator.openAppSettings()
        }
    }

    /**
     * when item is clicked, what should we do
     *
     * @param view the view
     */
    open fun onFavoriteClick(view: View?) {
        // Taps are ignored when favoriting is disabled or the item is already favorited. Once
        // onStart has set favorited, a repeated tap sends no second request.
        if (!favAvailable) {
            return
        }
        if (favorited) {
            return
        }
        // With a null itemId no request is made and no callback fires.
        itemId?.let { favManager.setFlag(it, folderId, favCallback) }
    }

    /**
     * when item is clicked (but it's currently faved, so it should be removed)
     * what should we do
     *
     * @param view the view
     */
    open fun onUnfavoriteClick(view: View) {
        if (!favAvailable) {
            return
        }
        if (!favorited) {
            return
        }
        itemId?.let { favManager.unsetFlag(it, folderId, unfavCallback) }
    }

    interface FavoriteSelectListener {
        fun onFavoriteSelected(itemId: String, itemName: String, itemImageUrl: String?)
    }

    /**
     * change what happens when a specific item is clicked
     *
     * @param item [Item] that will be bounded
     * @param isFavAvailable is still available fav
     */
    fun setData(item: Item, isFavAvailable: Boolean = true) {
        itemId = item.id
        itemName = item.name
        itemImageUrl = item.currentImageGrid
        inStock = item.stock > 0
        favAvailable = isFavAvailable
        favCount = item.favoritesCount
        // setFavCount also notifies bound views. Assigning favCount alone would not refresh the
        // UI.
        setFavCount(item.favoritesCount)
    }

    fun setFavorited(isFav: Boolean) {
        favorited = isFav
        notifyPropertyChanged(ResourceCodes.favorited)

        // This is raised on rollbacks too, so it means "state changed locally", not "change
        // confirmed".
        pendingUpdate = true
        notifyPropertyChanged(ResourceCodes.pendingUpdate)
    }

    fun setCallback(data: AnalyticsEvent?) {
        callback = data
    }

    fun setFolderId(folderId: String?) {
        this.folderId = folderId
    }

    /**
     * decrements the favorite count
     */
    private fun decrementCount() {
        // The count never goes below zero. A decrement at 0 does nothing.
        if (favCount <= 0) {
            return
        }
        setFavCount(favCount - 1)
    }


    /**
     * increments the favorite count
     */
    private fun incrementCount() {
        setFavCount(favCount + 1)
    }

    fun setFavCount(count: Int) {
        favCount = count
        notifyPropertyChanged(ResourceCodes.favCount)
    }

    fun performFavoriteClick() {
        // This passes a null view, which only onFavoriteClick accepts.
        onFavoriteClick(null)
    }
}
