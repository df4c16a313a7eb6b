/*
 * Adapter that creates every row holder through DataBindingHolder and binds a row only when the
 * item at that position is an OldItemRow.
 */
package app.item

import android.view.ViewGroup
import app.core.FragmentContext
import app.decoration.BaseItemAdapter
import app.decoration.BaseViewHolder
import app.belrenix.DataBindingHolder
import app.shop.items.OldItemRow

class ShippingAdapter(contextInfo: FragmentContext) : BaseItemAdapter(contextInfo) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return DataBindingHolder.create(context, parent)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Items of any other type skip binding entirely.
        when (val item = getItem(position)) {
            is OldItemRow -> (holder as DataBindingHolder).bind(item)
        }
    }

}
