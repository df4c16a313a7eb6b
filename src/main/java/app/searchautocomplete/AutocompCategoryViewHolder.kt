/*
 * Row holder that binds a CategorySuggestItem to the autocomplete category layout passed to
 * BaseViewHolder.
 */
package app.searchautocomplete

import android.content.Context
import android.view.ViewGroup
import app.search2.CategorySuggestItem
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.ImageItemBinding

class AutocompCategoryViewHolder(
    context: Context,
    parent: ViewGroup
) : BaseViewHolder<ImageItemBinding>(context, parent, R.layout.view_search_autocomp_category_item) {

    fun bind(viewModel: CategorySuggestItem) {
        binding?.viewModel = viewModel
        // Applies the model immediately rather than at the next frame; if binding is null, bind
        // does nothing.
        binding?.executePendingBindings()
    }
}
