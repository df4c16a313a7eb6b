/*
 * Loads recommended popular shops on an injected dispatcher and publishes the result or a Retrofit
 * failure through LiveData. When the user leaves the flow, it decides which outcome event to post
 * on the app event bus. That choice rests on isReady, which turns true once a ShopFollowState
 * arrives through the subscription made in observeEvents. While ready, the start button and back
 * both post a PurchaseEvent plus a PlainEventK; otherwise they post a CancelEvent.
 */
package `in`.thebase.base.start

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.deeplink.AppEventBus
import app.deeplink.CancelEvent
import app.deeplink.Event
import app.deeplink.PurchaseEvent
import app.deeplink.ShopFollowState
import base.util.eventbus.PlainEventK
import base.util.eventbus.SharedFlowEvent
import `in`.thebase.base.contents_external.retrofit.RetrofitException
import `in`.thebase.base.models.RecommendedShop
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import usecase.StartUseCase

class PopularShopFollowViewModel constructor(
    private val startUseCase: StartUseCase,
    private val dispatcher: CoroutineDispatcher,
): ViewModel() {

    private val _shops = MutableLiveData<List<RecommendedShop>>()
    val shops: LiveData<List<RecommendedShop>> = _shops

    private val _errors = MutableLiveData<Throwable>()
    val errors: LiveData<Throwable> = _errors

    /**
     * Starts false for each instance and is only ever set to true, by onEvent.
     */
    private var isReady = false

    private val disposables = CompositeDisposable()

    fun getRecommendedShopList() {
        // postValue is used because this block runs on the given dispatcher, not the main thread;
        // only RetrofitException is routed to errors.
        viewModelScope.launch(dispatcher) {
            try {
                val response = startUseCase.getRecommendedPopularShops()
                _shops.postValue(response.recommendedShops)
            } catch (e: RetrofitException) {
                _errors.postValue(e)
            }
        }
    }

    fun onBackPressed() {
        if (isReady) {
            AppEventBus.post(PurchaseEvent())
            // Runs in its own MainScope rather than viewModelScope, so it is not cancelled when
            // this ViewModel is cleared.
            MainScope().launch(Dispatchers.IO) { SharedFlowEvent.send(PlainEventK()) }
        } else {
            AppEventBus.post(CancelEvent())
        }

    }

    fun onClickStartButton() {
        if (isReady) {
            AppEventBus.post(PurchaseEvent())
            MainScope().launch(Dispatchers.IO) { SharedFlowEvent.send(PlainEventK()) }
        } else {
            AppEventBus.post(CancelEvent())
        }
    }

    fun observeEvents() {
        AppEventBus.observeEvents().subscribe {
            onEvent(it)
        }.addTo(disposables)
    }

    fun clearDisposables() {
        // clear disposes the current subscriptions but keeps the container usable, so
        // observeEvents can subscribe again after the view is recreated.
        disposables.clear()
    }

    fun skipFlow() {
        AppEventBus.post(CancelEvent())
    }

    private fun onEvent(event: Event) {
        when (event) {
            is ShopFollowState -> {
                isReady = true
            }
        }
    }

    class ViewModelFactory(
        private val startUseCase: StartUseCase,
        private val dispatcher: CoroutineDispatcher,
    ) : ViewModelProvider.Factory {
        /**
         * Always builds a PopularShopFollowViewModel whatever modelClass is asked for; the cast is
         * unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return (PopularShopFollowViewModel(
                startUseCase = startUseCase,
                dispatcher = dispatcher
            ) as T)
        }
    }
}
