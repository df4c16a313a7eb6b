/*
 * Holds a text value, a button-enabled flag and an error-visible flag for data binding; each
 * setter stores the value, then notifies listeners with that property's binding ID so bound views
 * refresh.
 */
package app.order.view

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import binding.BR

internal class AgeInputViewModel(
    ageText: String = "",
    buttonEnabled: Boolean = false,
    showError: Boolean = false
) : BaseObservable() {

    @get:Bindable
    var ageText = ageText
        set(value) {
            field = value
            // Notifying after the write means a listener that re-reads the getter gets the new
            // value.
            notifyPropertyChanged(BR.ageText)
        }

    @get:Bindable
    var isButtonEnabled = buttonEnabled
        set(value) {
            field = value
            notifyPropertyChanged(BR.buttonEnabled)
        }

    @get:Bindable
    var isShowError = showError
        set(value) {
            field = value
            notifyPropertyChanged(BR.showError)
        }
}
