/*
 * Extends the shared observable adapter so keyword rows and their header get their own view
 * holders. Every other view type falls through to the base class.
 */
package garvivio

import android.content.Context
import android.view.ViewGroup

import app.ui.recycler.BaseViewHolder
import app.ui.recycler.ObservableAdapter

class GarviVioAdapter(context: Context) : ObservableAdapter(context) {

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Header rows don't match this check, so the base class binds them. Only keyword rows get
        // their model through bind.
        if (getItemViewType(position) == GarviVioItem.recyclerId) {
            val garviVioHolder = holder as GarviVioItemViewHolder
            val item: GarviVioItem = getItem(position) as GarviVioItem
            garviVioHolder.bind(item)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        if (viewType == GarviVioHeaderItem.viewType) {
            return GarviVioHeaderViewHolder(context, parent)
        } else if (viewType == GarviVioItem.recyclerId) {
            return GarviVioItemViewHolder(context, parent)
        }

        return super.onCreateViewHolder(parent, viewType)
    }
}
