/*
 * Shows related search words in a horizontal recycler inside one list row, through its own
 * RelatedSearchAdapter that bind refills.
 */
package app.search.result2

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.couponlist.EmptyRowItem
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.RecyclerViewBinding

class RelatedSearchWordListViewHolder(
        context: Context,
        parent: ViewGroup
) : BaseViewHolder<RecyclerViewBinding>(context, parent, R.layout.related_search_word_list) {
    private val adapter: RelatedSearchAdapter = RelatedSearchAdapter(context)

    init {
        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = adapter
        }

    }

    fun bind(data: RelatedSearchWordListViewModel) {
        with(adapter) {
            // Clearing first stops a reused holder from showing stale words; with no words the row
            // gets no header or end spacer either.
            clearItems()
            if (!data.items.isEmpty()) {
                items.add(RelatedSearchHeader())
                addItems(data.items)
                // A trailing empty row, sized by related_word_end_margin, adds spacing after the
                // last word.
                items.add(EmptyRowItem.ofIndex(context.resources.getDimensionPixelSize(R.dimen.related_word_end_margin)))
            }
            notifyDataSetChanged()
        }

    }
}
