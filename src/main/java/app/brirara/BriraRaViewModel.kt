/*
 * Loads one distributed coupon, chosen by id and expiry time, and exposes it to the UI as a
 * Loading, Success or Failure state. It also handles a request to claim a coupon and reports that
 * result through a second state. Both states live in private MutableStateFlows, and the UI reads
 * them only through read-only StateFlows. Construction starts the first fetch, and onRefresh
 * starts it again. After a claim result has been handled, refreshGetCouponState should be called
 * to return the claim state to None. Factory supplies the id, the expiry and the collaborators.
 */
package app.brirara

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.coupon.BriraRaViewData
import app.coupon.mapper.BriraRaMapper
import app.deeplink.AppLog
import app.deeplink.ClipboardHelper
import coupon.data.CouponRepository
import `in`.thebase.base.api.ApiErrorHandler
import `in`.thebase.base.api.ResponseError
import `in`.thebase.base.contents_external.retrofit.RetrofitException
import `in`.thebase.base.others.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class BriraRaViewModel(
    private val couponId: Int?,
    private val expiryDatetime: Long?,
    private val couponRepository: CouponRepository,
    private val oldCouponRepository: app.injection.CouponRepository,
    private val apiErrorHandler: ApiErrorHandler,
) : ViewModel() {

    /**
     * The state starts at Loading, so a collector sees loading until the fetch launched from init
     * emits its result.
     */
    private val distributionState: MutableStateFlow<DistributionState> =
        MutableStateFlow(DistributionState.Loading)
    /**
     * WhileSubscribed(5000) keeps the shared flow running for five seconds after the last
     * collector leaves, so a short gap such as a configuration change does not restart it.
     */
    val getDistributionStateFlow: StateFlow<DistributionState> = distributionState
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), distributionState.value)

    private val getCouponState: MutableStateFlow<GetCouponState> = MutableStateFlow(GetCouponState.None)
    val getCouponStateFlow: StateFlow<GetCouponState> = getCouponState
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), getCouponState.value)

    init {
        // The fetch starts when the ViewModel is built, so the screen never has to request the
        // first load.
        fetchDistributionCoupon(couponId, expiryDatetime)
    }

    fun onRefresh() {
        viewModelScope.launch {
            // Loading is emitted first so the screen shows progress again before the new fetch
            // result replaces it.
            distributionState.emit(DistributionState.Loading)
            fetchDistributionCoupon(couponId, expiryDatetime)
        }
    }

    private fun fetchDistributionCoupon(couponId: Int?, expiryDatetime: Long?) {
        viewModelScope.launch {
            try {
                // A missing id or expiry gives Failure without a network call. Both values are
                // fixed at construction, so refreshing gives Failure again.
                if (couponId == null || expiryDatetime == null) {
                    distributionState.emit(DistributionState.Failure)
                } else {
                    val response = couponRepository.getDistributeCoupon(couponId, expiryDatetime)
                    // The repository response is mapped to view data before it is emitted, so the
                    // UI only receives BriraRaViewData.
                    distributionState.emit(DistributionState.Success(BriraRaMapper.toViewData(response)))
                }
            } catch (t: Throwable) {
                AppLog.logError(t)
                distributionState.emit(DistributionState.Failure)
            }
        }
    }

    fun getCoupon(context: Context, couponId: Int, couponCode: String) {
        viewModelScope.launch {
            try {
                // This call runs first. If it throws, the code is not copied to the clipboard and
                // Failed is emitted instead of Success.
                oldCouponRepository.fetchCouponStockSuspend(couponId.toString())
                ClipboardHelper.copyText(context, couponCode)
                getCouponState.emit(GetCouponState.Success)
            } catch (t: Throwable) {
                AppLog.logError(t)
                // Only a RetrofitException that the handler turns into a ResponseError with a
                // non-null userMessage shows the server's message. Every other error, such as an
                // IOException, gets the generic failure string.
                val errorMessage = when (t) {
                    is RetrofitException -> {
                        when (val throwable = apiErrorHandler.handleError(t)) {
                            is ResponseError -> throwable.error?.userMessage
                                ?: context.getString(R.string.shop_push_get_failure_message)
                            else -> context.getString(R.string.shop_push_get_failure_message)
                        }
                    }
                    else -> context.getString(R.string.shop_push_get_failure_message)
                }
                getCouponState.emit(GetCouponState.Failed(errorMessage))
            }
        }
    }

    /**
     * A StateFlow does not re-emit a value equal to its current one. Resetting to None makes a
     * second Success, or an identical Failed, reach collectors as a new change.
     */
    fun refreshGetCouponState() {
        viewModelScope.launch {
            getCouponState.emit(GetCouponState.None)
        }
    }

    sealed interface DistributionState {
        data object Loading : DistributionState
        data class Success(val viewData: BriraRaViewData) : DistributionState
        data object Failure : DistributionState
    }

    sealed interface GetCouponState {
        data object Success : GetCouponState
        data class Failed(val message: String) : GetCouponState
        data object None : GetCouponState
    }

    class Factory(
        private val couponId: Int?,
        private val expiryDatetime: Long?,
        private val distributionCouponRepository: CouponRepository,
        private val couponRepository: app.injection.CouponRepository,
        private val apiErrorHandler: ApiErrorHandler,
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because create returns a BriraRaViewModel whatever modelClass is
         * requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BriraRaViewModel(
                couponId,
                expiryDatetime,
                distributionCouponRepository,
                couponRepository,
                apiErrorHandler,
            ) as T
        }
    }
}
