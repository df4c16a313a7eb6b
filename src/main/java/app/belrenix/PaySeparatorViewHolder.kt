/*
 * Holds a separator row inflated from its own layout. It carries no data, so clear and bind do
 * nothing.
 */
package app.belrenix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.FragmentContext
import app.decoration.BaseViewHolder
import app.shop.items.EmptyItem
import `in`.thebase.base.R

class PaySeparatorViewHolder(contextInfo: FragmentContext, itemView: View) : BaseViewHolder<EmptyItem>(contextInfo, itemView) {

    override fun clear() {
        //      do nothing
    }

    override fun bind(data: EmptyItem?) {
        clear()
    }

    companion object Factory {

        /**
         * Inflates without attaching to the parent, so the list decides where the row goes.
         */
        fun create(contextInfo: FragmentContext, parent: ViewGroup?): PaySeparatorViewHolder {
            val view = LayoutInflater.from(contextInfo.getContext())
                    .inflate(R.layout.view_pay_ship_item_sep, parent, false)
            return PaySeparatorViewHolder(contextInfo, view)
        }
    }
}
