/*
 * Data-binding model for one inquiry choice row. It exposes two values supplied at construction
 * and a visibility flag that notifies the binding when set. Clicks go straight to the listener.
 */
package app.inquiry.ui

import android.view.View
import androidx.databinding.BaseObservable
import binding.BindingIds

class InquiryChoiceViewModel(
    private val clickListener: ChoiceClickListener,
    private val text1Res: Int, private val text2Res: Int
) : BaseObservable() {

    var isVisible: Boolean = false
        set(visible) {
            field = visible
            notifyPropertyChanged(BindingIds.visible)
        }

    fun getText1Res(): Int {
        return text1Res
    }

    fun getText2Res(): Int {
        return text2Res
    }

    /**
     * The clicked view is ignored.
     */
    fun onClick(v: View) {
        clickListener.onItemClicked()
    }

    interface ChoiceClickListener {

        fun onItemClicked()
    }
}
