/*
 * Drives a list of followed shops for a screen through LiveData. observeEvents starts the work: it
 * fires a reload signal, runs loadShops and subscribes to AppEventBus, where most events trigger
 * another load. loadShops asks SessionHelper first and only calls the repository off the main
 * thread when no registration is needed. Results come back on the main thread and feed the shop
 * list and the empty flag, while failures feed the retry and error signals. All subscriptions
 * share one CompositeDisposable that clearDisposables empties.
 */
package app.follow.shops

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.TorsaLorRepository
import app.deeplink.AppEventBus
import app.deeplink.CancelEvent
import app.deeplink.EmptyState
import app.deeplink.Event
import app.deeplink.LinkRouteC
import app.deeplink.LinkRouteD
import app.deeplink.ShopFollowState
import app.deeplink.ZeroCountState
import app.notify.SessionHelper
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import app.mapper.ShopIconMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import `in`.thebase.base.models.FollowingShopResponse
import io.reactivex.disposables.CompositeDisposable

class FollowShopsViewModel(
    private val followShopsAllRepository: TorsaLorRepository,
    private val statusManager: SessionHelper
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val shopsLiveData = MutableLiveData<List<ShopIconViewData>>()
    private val shopsLiveDataPublic: LiveData<List<ShopIconViewData>> = shopsLiveData

    private val loadingState = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loadingState

    private val emptyState = MutableLiveData<Boolean>()
    val emptyLiveData: LiveData<Boolean> = emptyState

    private val shopCount = MutableLiveData<Int>()
    val shopCountLiveData: LiveData<Int> = shopCount

    private val reloadEvent = MutableLiveData<Unit>()
    val reloadLiveData: LiveData<Unit> = reloadEvent

    private val retryEvent = MutableLiveData<Unit>()
    val retryLiveData: LiveData<Unit> = retryEvent

    private val errorEvent = MutableLiveData<Throwable>()
    val errorLiveData: LiveData<Throwable> = errorEvent

    private val followChangedEvent = MutableLiveData<Unit>()
    val followChangedLiveData: LiveData<Unit> = followChangedEvent

    /**
     * Four event types reload the list, ZeroCountState only updates the count, and any other Event
     * is ignored.
     */
    private fun handleSourceEvent(event: Event) {
        when (event) {
            is ShopFollowState -> loadShops()
            is LinkRouteC -> loadShops()
            is LinkRouteD -> loadShops()
            is ZeroCountState -> shopCount.value = event.count
            is EmptyState -> followChangedEvent.value = Unit
            is CancelEvent -> loadShops()
        }
    }

    private fun loadShops() {
        val needsReg = statusManager.needsRegistration()
        // While registration is needed, loading stays true and no request is made, so the list
        // keeps its last value.
        if (needsReg) {
            loadingState.value = true
        } else {
            loadingState.value = false
            val d = followShopsAllRepository.getFollowingShops()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { signalRetry() }
                .subscribe(this::onShopsLoaded, this::onLoadError)
            d.addTo(disposables)
        }
    }

    private fun signalRetry() {
        retryEvent.value = Unit
    }

    private fun onShopsLoaded(shops: List<FollowingShopResponse>) {
        // An empty result sets the empty flag but leaves shopsLiveData holding its previous list.
        if (shops.isNotEmpty()) {
            emptyState.value = false
            shopsLiveData.value = ShopIconMapper.map(shops)
        } else emptyState.value = true
    }

    private fun onLoadError(throwable: Throwable) {
        errorEvent.value = throwable
    }

    fun getShopsLiveData(): LiveData<List<ShopIconViewData>> = shopsLiveDataPublic

    /**
     * Takes the clicked View so it can be bound as a click handler, and reloads the same way
     * refresh does.
     */
    fun onRetryClick(v: View) {
        refresh()
    }

    /**
     * clear() disposes current subscriptions but keeps the container usable, so observeEvents can
     * be called again afterwards.
     */
    fun clearDisposables() {
        disposables.clear()
    }

    fun refresh() {
        loadShops()
    }

    /**
     * Each call adds one more bus subscription alongside any earlier ones until clearDisposables
     * runs.
     */
    fun observeEvents() {
        reloadEvent.value = Unit
        loadShops()
        val d = AppEventBus.observeEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::handleSourceEvent)
        d.addTo(disposables)
    }

    class FollowShopsViewModelFactory(
        private val followShopsAllRepository: TorsaLorRepository,
        private val statusManager: SessionHelper
    ) : ViewModelProvider.Factory {
        /**
         * Builds a FollowShopsViewModel whatever modelClass is passed, through an unchecked cast
         * to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FollowShopsViewModel(
                followShopsAllRepository,
                statusManager
            ) as T
        }
    }
}
