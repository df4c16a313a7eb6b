/*
 * Inflates the empty-vertical layout through InflatedViewHolder; bind sets the data as the
 * binding's model and flushes bindings at once so the row is drawn in this pass.
 */
package app.ui.recycler

import android.content.Context
import android.view.ViewGroup
import `in`.thebase.base.R
import ui.ModelBinding2

@Suppress("ViewConstructor")
class EmptyVerticalViewHolder(context: Context, parent: ViewGroup) : InflatedViewHolder<ModelBinding2, RecyclerEmptyVerticalData>(context, parent, R.layout.view_recycler_empty_vertical) {

    fun bind(data: RecyclerEmptyVerticalData) {
        binding.setModel(data)
        binding.executePendingBindings()
    }
}
