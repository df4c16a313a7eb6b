package favorite3

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import app.couponlist.FavoriteButton
import app.couponlist.FavoriteButtonViewModel
import app.favorite.FavoriteViewModel.FavoriteLoginListener
import app.inquiry.ui.InquiryChoiceViewModel
import app.navigation.AppNavigator
import app.notify.ItemFlagStore
import app.notify.SessionHelper
import binding.BR
import favorite2.FavoriteItemsRepository
import `in`.thebase.base.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * State of the all-favourite-items list: the login prompt, the cards of each page, select mode and
 * the number of selected cards.
 */
class FavoriteViewModel(
    private val navigator: AppNavigator,
    private val statusManager: SessionHelper,
    private val favManager: ItemFlagStore,
    private val favoriteItemsRepository: FavoriteItemsRepository
) : BaseObservable() {

    /**
     * Receives the cards' favourite taps; the fragment sets itself here.
     */
    lateinit var callback: FavoriteButtonViewModel.FavoriteActionListener

    private val filter = InquiryChoiceViewModel(FavoriteLoginListener(navigator), R.string.fav_login_text_1, R.string.fav_login_text_2)

    val selectionWarning = MutableLiveData<Boolean>()
    val selectedItems = MutableLiveData<List<FavoriteButton>>()
    val error = MutableLiveData<Throwable>()

    private var selectMode = false
    private var selectedCount = 0
    private var loadedCount = 0
    private var state = STATE_NONE

    fun getFilter(): InquiryChoiceViewModel = filter

    @Bindable
    fun isEnabled(): Boolean = selectMode

    @Bindable
    fun getSelectedCount(): Int = selectedCount

    /**
     * The binding shows the list while this is 0: it is 1 only while the login prompt stands in
     * for the list (the cards loaded so far count in the state, which shows the empty view).
     */
    @Bindable
    fun getItemCount(): Int = if (filter.isVisible) 1 else 0

    @Bindable
    fun getState(): Int = state

    fun isSelectMode(): Boolean = selectMode

    /**
     * Leaving select mode also drops the selected count.
     */
    fun setSelectMode(enabled: Boolean) {
        selectMode = enabled
        notifyPropertyChanged(BR.enabled)
        if (!enabled) setSelectedCount(0)
    }

    fun setSelectedCount(count: Int) {
        selectedCount = count
        notifyPropertyChanged(BR.selectedCount)
    }

    /**
     * Nothing loads while the user has to log in again; the login prompt shows instead.
     */
    fun shouldSkipLoad(): Boolean {
        val skip = statusManager.needsRegistration()
        filter.isVisible = skip
        notifyPropertyChanged(BR.itemCount)
        return skip
    }

    /**
     * One page of favourite items as cards. Page 1 starts the count again; an empty first page
     * means there are no favourites.
     */
    fun loadFavorites(page: Int): Single<List<FavoriteButton>> =
        favoriteItemsRepository.fetchFavoriteItems(page)
            .map { it.items.orEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .map { items ->
                loadedCount = if (page == 1) items.size else loadedCount + items.size
                state = if (loadedCount == 0) STATE_EMPTY else STATE_LOADED
                notifyPropertyChanged(BR.state)
                FavoriteButton.createList(navigator, statusManager, favManager, callback, items, true, selectMode)
            }

    /**
     * Shows the folder choice for the selected cards, or a warning when none is selected.
     */
    fun addItemsToList(models: List<FavoriteButton>) {
        val selected = models.filter { it.isSelected }
        if (selected.isEmpty()) {
            selectionWarning.value = true
            return
        }
        selectedItems.value = selected
    }

    companion object {
        private const val STATE_NONE = 0
        private const val STATE_LOADED = 1
        private const val STATE_EMPTY = 2
    }
}
