package app.navigation4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.order.BottomNavigationViewData
import app.order.FavoriteTab

/**
 * Carries the bottom tab that MainActivity is asked to show (MainActivity.openHomeTab and the
 * like post it here); MainActivity observes unreadState and selects that tab.
 */
class UnreadViewModel : ViewModel() {
    private val _unreadState = MutableLiveData<BottomNavigationViewData>()
    val unreadState: LiveData<BottomNavigationViewData> = _unreadState

    fun postUnreadType(tab: FavoriteTab) {
        _unreadState.value = BottomNavigationViewData(tab)
    }
}
