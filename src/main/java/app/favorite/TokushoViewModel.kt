/*
 * Fetches a shop's ShopTokusho record by shopId from LawDataStore and exposes it through read-only
 * LiveData backed by private mutable fields. onCreatedView starts the work: a null shopId signals
 * not found at once, with no request; otherwise getLaw runs in a viewModelScope coroutine. A
 * completed response goes through handleResponse, and a thrown error goes through handleError.
 * Each call ends with one of three signals: the record, an error message or not found. The
 * exception is a maintenance response, which is passed to ResponseBase1.showMaintenance and sets
 * none of them.
 */
package app.favorite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.deeplink.AppLog
import base.law.LawDataStore
import `in`.thebase.base.api.ResponseBase1
import `in`.thebase.base.api.responses.responsev1.LawResponse
import `in`.thebase.base.models.ShopTokusho
import kotlinx.coroutines.launch

class TokushoViewModel(
    private val shopId: String?,
    private val tokushoRepository: LawDataStore
) : ViewModel() {

    private val shopTokushoData = MutableLiveData<ShopTokusho>()
    /**
     * Observers get read-only views; only this class can post values.
     */
    val shopTokushoLiveData: LiveData<ShopTokusho> = shopTokushoData
    private val errorMessageData = MutableLiveData<String>()
    val errorMessageLiveData: LiveData<String> = errorMessageData
    private val notFoundData = MutableLiveData<Unit>()
    val notFoundLiveData: LiveData<Unit> = notFoundData

    class TokushoViewModelFactory(
        private val shopId: String?,
        private val tokushoRepository: LawDataStore
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored; the cast is unchecked.
            return TokushoViewModel(shopId, tokushoRepository ) as T
        }
    }

    // Messages saying something does not exist are shown as they are; any other failure counts as not found.
    private fun handleError(it: Throwable) {
        // A Throwable with no message is treated the same as not found.
        if (it.message != null) {
            if (it.message!!.contains("存在しない")) {
                errorMessageData.value = it.message
            } else {
                notFoundData.value = Unit
            }
        } else {
            notFoundData.value = Unit
        }
    }

    private fun handleResponse(result: LawResponse) {
        // In maintenance mode, none of the three LiveData values is updated.
        if (result.isMaintenance) {
            ResponseBase1.showMaintenance(result)
        } else {

            val shopTokusho = result.shopTokusho
            // A normal response that has no shopTokusho still counts as not found.
            if (shopTokusho != null) {
                shopTokushoData.value = shopTokusho
            } else {
                notFoundData.value = Unit
            }
        }
    }

    fun onCreatedView() {
        // Without a shop id there is nothing to request, so the view is told not found and a debug
        // log is written.
        if (shopId == null) {
            AppLog.logDebug("shopIdが指定されていません")
            notFoundData.value = Unit
            return
        }
        // viewModelScope cancels this coroutine when the model is cleared.
        viewModelScope.launch {
            try {
                val result = tokushoRepository.getLaw(shopId)
                handleResponse(result)
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }
}
