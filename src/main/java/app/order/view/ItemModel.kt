package app.order.view

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import binding.BR

/**
 * The item shown at the top of the variation and option dialog: name, image, price (red while
 * hasEqPendingUpdate), a stock or shipping note, the dialog's option text and its button.
 */
class ItemModel(
    val name: String?,
    val iconUrl: String?,
    val priceText: String?,
    val stockText: String?,
    val buttonText: String?,
    val option: String?,
    @get:JvmName("hasEqPendingUpdate")
    val hasEqPendingUpdate: Boolean,
    inStock: Boolean
) : BaseObservable() {

    @get:Bindable
    var isInStock = inStock
        set(value) {
            field = value
            notifyPropertyChanged(BR.inStock)
        }

    @get:Bindable
    var buttonEnabled = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.buttonEnabled)
        }
}
