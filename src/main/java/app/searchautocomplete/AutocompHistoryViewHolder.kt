/*
 * Row holder that binds a HistorySuggestItem to the autocomplete history layout passed to
 * BaseViewHolder.
 */
package app.searchautocomplete

import android.content.Context
import android.view.ViewGroup
import app.search2.HistorySuggestItem
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.ImageFrameBinding

class AutocompHistoryViewHolder(
    context: Context,
    parent: ViewGroup
) : BaseViewHolder<ImageFrameBinding>(context, parent, R.layout.view_search_autocomp_history_item) {

    fun bind(viewModel: HistorySuggestItem) {
        binding?.viewModel = viewModel
        // Applies the model immediately rather than at the next frame; if binding is null, bind
        // does nothing.
        binding?.executePendingBindings()
    }
}
