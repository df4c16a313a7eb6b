/*
 * Adapts the related-search strip: it creates header or word holders by view type and binds word
 * rows to their models, deferring other types to the base adapter.
 */
package app.search.result2

import android.content.Context
import android.view.ViewGroup
import app.ui.recycler.BaseViewHolder
import app.ui.recycler.ObservableAdapter

class RelatedSearchAdapter(context: Context)
    : ObservableAdapter(context) {

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // The cast below holds because onCreateViewHolder builds a RelatedSearchWordViewHolder for
        // this same view type; header and other rows use the base binding.
        if (getItemViewType(position) == RelatedSearchWordViewModel.viewType) {
            val wordHolder = holder as RelatedSearchWordViewHolder
            val item: RelatedSearchWordViewModel = getItem(position) as RelatedSearchWordViewModel
            wordHolder.bind(item)
        } else super.onBindViewHolder(holder, position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val viewHolder: BaseViewHolder<*>
        if (viewType == RelatedSearchHeader.viewType) {
            viewHolder = RelatedSearchHeaderViewHolder(context, parent)
        } else if (viewType == RelatedSearchWordViewModel.viewType) {
            viewHolder = RelatedSearchWordViewHolder(context, parent)
        } else return super.onCreateViewHolder(parent, viewType)
        return viewHolder;
    }

}
