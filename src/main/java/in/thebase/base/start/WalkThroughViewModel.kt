/*
 * Marks the walk-through as done and reports through shouldPay whether a pay session id is
 * waiting, which the fragment uses to choose the next screen.
 */
package `in`.thebase.base.start

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.deeplink.PaySessionIdHelper
import prefs.AppPrefs

internal class WalkThroughViewModel(
    private val basePrefManager: AppPrefs,
    private val paySessionIdHelper: PaySessionIdHelper
) : ViewModel() {

    private val _shouldPay = MutableLiveData<Boolean>()
    val shouldPay: LiveData<Boolean> = _shouldPay

    /**
     * Both walk-through flags are set to false before shouldPay changes, so they are written
     * before the observer finishes the activity.
     */
    fun completeOnboarding() {
        basePrefManager.setShowWalkThrough(false)
        basePrefManager.isShowUpdateWalkThrough = false
        if (paySessionIdHelper.hasPaySessionId()) {
            _shouldPay.value = true
        } else {
            _shouldPay.value = false
        }
    }

    class Factory(
        private val basePrefManager: AppPrefs,
        private val paySessionIdHelper: PaySessionIdHelper
    ) : ViewModelProvider.Factory {
        /**
         * create ignores modelClass and always builds WalkThroughViewModel, so this factory fits
         * only this view model.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return WalkThroughViewModel(
                basePrefManager,
                paySessionIdHelper
            ) as T
        }
    }
}
