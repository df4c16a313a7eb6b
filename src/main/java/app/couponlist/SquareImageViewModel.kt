/*
 * Holds one image URL and its list position. A click posts that position to selectedIndex with
 * setValue, so it must happen on the main thread, and observers receive the clicked index.
 */
package app.couponlist

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.ui.recycler.ListItemModel
import `in`.thebase.base.R

class SquareImageViewModel(private val index: Int, imageUrl: String):
        ListItemModel(RECYCLER_ID) {

    val imageUrl = ObservableField(imageUrl)

    val selectedIndex = MutableLiveData<Int>()

    fun onImageClick(view: View) {
        selectedIndex.setValue(index)
    }

    companion object {
        val RECYCLER_ID = R.id.recycler_square_item_images // viewId in Item that uses ListItemModel
    }
}
