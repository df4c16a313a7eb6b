/*
 * Row holder that binds a SearchSuggestHolder to the autocomplete keyword layout passed to
 * BaseViewHolder.
 */
package app.searchautocomplete

import android.content.Context
import android.view.ViewGroup
import app.search2.SearchSuggestHolder
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.ImageBinding

class AutocompKeywordViewHolder(
    context: Context,
    parent: ViewGroup
) : BaseViewHolder<ImageBinding>(context, parent, R.layout.view_search_autocomp_keyword_item) {

    fun bind(viewModel: SearchSuggestHolder) {
        binding?.viewModel = viewModel
        // Applies the model immediately rather than at the next frame; if binding is null, bind
        // does nothing.
        binding?.executePendingBindings()
    }
}
