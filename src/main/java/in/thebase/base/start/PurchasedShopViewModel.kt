/*
 * Loads purchased shops through StartUseCase on the given dispatcher and reports one of two
 * outcomes through LiveData: a list to display or a signal to finish. It uses postValue because
 * the work runs off the main thread.
 */
package `in`.thebase.base.start

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import `in`.thebase.base.contents_external.retrofit.RetrofitException
import `in`.thebase.base.models.PurchasedShop
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import usecase.StartResult
import usecase.StartUseCase

class PurchasedShopViewModel(
    private val startUseCase: StartUseCase,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    private val mutablePurchasedShops: MutableLiveData<List<PurchasedShop>> = MutableLiveData()
    private val mutableFinished: MutableLiveData<Unit> = MutableLiveData()

    val purchasedShops: LiveData<List<PurchasedShop>> = mutablePurchasedShops
    val finished: LiveData<Unit> = mutableFinished

    fun loadPurchasedShops() {
        viewModelScope.launch(dispatcher) {
            try {
                val response = startUseCase.getPurchasedShops()
                val shops = response.purchasedShops
                // An empty purchase history closes the screen without calling getShopsStatus.
                if (shops.isEmpty()) {
                    mutableFinished.postValue(Unit)
                    return@launch
                }

                // Shops with a null shopId are left out of the status check but stay in the shops
                // list.
                val shopIds = shops.mapNotNull { it.shop.shopId }

                // Only the result type matters. On success, at most the first five shops are
                // posted, so eight purchases yield five rows.
                when (val result = startUseCase.getShopsStatus(shopIds)) {
                    is StartResult.Success -> mutablePurchasedShops.postValue(shops.take(5))
                    is StartResult.Failure -> mutableFinished.postValue(Unit)
                }
            } catch (e: RetrofitException) {
                // A RetrofitException from either call also closes the screen; other exceptions
                // are not caught here.
                mutableFinished.postValue(Unit)
            }
        }
    }

    class ViewModelFactory(
        private val startUseCase: StartUseCase,
        private val dispatcher: CoroutineDispatcher,
    ) : ViewModelProvider.Factory {
        /**
         * The cast ignores modelClass, so this factory only fits requests for
         * PurchasedShopViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PurchasedShopViewModel(startUseCase, dispatcher) as T
        }
    }
}
