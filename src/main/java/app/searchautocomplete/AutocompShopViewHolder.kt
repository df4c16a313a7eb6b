/*
 * Row holder that binds a ShopSuggestItem to the autocomplete shop layout passed to
 * BaseViewHolder.
 */
package app.searchautocomplete

import android.content.Context
import android.view.ViewGroup
import app.search2.ShopSuggestItem
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.ImageItemBinding2

class AutocompShopViewHolder(
    context: Context,
    parent: ViewGroup
) : BaseViewHolder<ImageItemBinding2>(context, parent, R.layout.view_search_autocomp_shop_item) {

    fun bind(viewModel: ShopSuggestItem) {
        // This layout's variable is named item, not viewModel as in the other suggestion rows;
        // bind does nothing if binding is null.
        binding?.item = viewModel
        binding?.executePendingBindings()
    }
}
