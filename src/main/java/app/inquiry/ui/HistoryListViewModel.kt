package app.inquiry.ui

import android.content.Context
import androidx.databinding.BaseObservable
import `in`.thebase.base.R

/**
 * The browsing-history list's presenter: the message its no-item row shows (as text in portrait,
 * as name in landscape) when nothing has been viewed yet.
 */
class HistoryListViewModel(context: Context) : BaseObservable() {

    private val noItemText: String = context.getString(R.string.item_history_no_item)

    fun getText(): String = noItemText

    fun getName(): String = noItemText

    /**
     * Called when the history screen goes away; the presenter holds nothing that needs freeing.
     */
    fun release() {
    }
}
