/*
 * Shows one related word; bind sets its model and flushes pending bindings immediately, so a
 * recycled view shows the new word at once.
 */
package app.search.result2

import android.content.Context
import android.view.ViewGroup
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.CardTextBinding

class RelatedSearchWordViewHolder(
        context: Context,
        parent: ViewGroup
) : BaseViewHolder<CardTextBinding>(context, parent, R.layout.related_search_word) {

    fun bind(data: RelatedSearchWordViewModel) {
        binding.viewModel = data
        binding.executePendingBindings()
    }
}
