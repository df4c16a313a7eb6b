/*
 * Asks StartUseCase for a flow status and fires one of three LiveData signals that the screen
 * observes to navigate. Callers observe the getters and then call loadFlowStatus, and each call
 * fires at most one signal.
 */
package `in`.thebase.base.start

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import `in`.thebase.base.contents_external.retrofit.RetrofitException
import usecase.StartUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class LoginBranchViewModel(
    private val startUseCase : StartUseCase,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * The factory ignores modelClass and always builds LoginBranchViewModel.
     */
    class LoginBranchViewModelFactory(
        private val startUseCase: StartUseCase,
        private val dispatcher: CoroutineDispatcher,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LoginBranchViewModel(startUseCase, dispatcher) as T
        }
    }

    /**
     * Each event keeps its mutable source private, so only this model can fire it, and the Unit
     * value carries no data.
     */
    private val purchasedShopsEvent = MutableLiveData<Unit>()
    private val purchasedShopsNavigation: LiveData<Unit> = purchasedShopsEvent
    fun getPurchasedShopsNavigation(): LiveData<Unit> = purchasedShopsNavigation

    private val popularShopsEvent = MutableLiveData<Unit>()
    private val popularShopsNavigation: LiveData<Unit> = popularShopsEvent
    fun getPopularShopsNavigation(): LiveData<Unit> = popularShopsNavigation

    private val defaultEvent = MutableLiveData<Unit>()
    private val defaultNavigation: LiveData<Unit> = defaultEvent
    fun getDefaultNavigation(): LiveData<Unit> = defaultNavigation

    /**
     * フローステータスを取得し、結果に応じた遷移イベントを発行する。
     */
    fun loadFlowStatus() {
        viewModelScope.launch(dispatcher) {
            try {
                with(startUseCase.getFlowStatus().flowStatus) {
                    // Purchased shops take priority: when both flags are true, only
                    // purchasedShopsEvent fires.
                    when {
                        viewPurchasedShops -> purchasedShopsEvent.value = Unit // 購入したショップ一覧を表示
                        viewPopularShops -> popularShopsEvent.value = Unit // 人気のショップ一覧を表示
                        else -> defaultEvent.value = Unit
                    }
                }
            } catch (e: RetrofitException) {
                // A RetrofitException leads to the default route, the same as when neither flag is
                // set. Other exceptions are not caught here.
                defaultEvent.value = Unit
            }
        }
    }
}
