/*
 * Base type for item options: observable for data binding, parcelable, and each subclass must
 * supply copy.
 */
package `in`.thebase.base.view.viewdata

import android.os.Parcelable
import androidx.databinding.BaseObservable

sealed class ItemOptionViewData(
    open val id: Int,
    open val name: String,
    open val required: Boolean
) : BaseObservable(), Parcelable {

    abstract fun copy(): ItemOptionViewData
}
