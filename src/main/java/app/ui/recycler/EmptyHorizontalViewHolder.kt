/*
 * Inflates the empty-horizontal layout through InflatedViewHolder; bind sets the data as the
 * binding's view model and flushes bindings at once so the row is drawn in this pass.
 */
package app.ui.recycler

import android.content.Context
import android.view.ViewGroup
import `in`.thebase.base.R
import ui.HeaderBinding2

@Suppress("ViewConstructor")
class EmptyHorizontalViewHolder(context: Context, parent: ViewGroup) : InflatedViewHolder<HeaderBinding2, RecyclerEmptyHorizontalData>(context, parent, R.layout.view_recycler_empty_horizontal) {

    fun bind(data: RecyclerEmptyHorizontalData) {
        binding.setViewModel(data)
        binding.executePendingBindings()
    }
}
