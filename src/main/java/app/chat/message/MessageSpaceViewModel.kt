/*
 * Recycler entry for a spacer row, carrying an observable height and a fixed id shared by every
 * instance.
 */
package app.chat.message

import androidx.databinding.ObservableInt
import app.ui.recycler.RecyclerData
import `in`.thebase.base.R

class MessageSpaceViewModel(height: Int = 0)
    : RecyclerData(getRecyclerSpaceId()) {

    companion object {
        private val RECYCLER_SPACE_ID = R.id.recycler_message_list_data_space
        fun getRecyclerSpaceId() = RECYCLER_SPACE_ID
    }

    val height = ObservableInt(height)

}
