/*
 * Shows a description item's text in a single text view. The factory inflates the description
 * layout without attaching it to the parent and wraps it in this holder. bind always clears first,
 * so a recycled row never keeps old text, and a null item leaves the text empty.
 */
package app.belrenix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.FragmentContext
import app.decoration.BaseViewHolder
import app.shop.items.DescriptionItem
import `in`.thebase.base.R
import ui.SingleTextBinding3

class BelreNixDescriptionViewHolder(contextInfo: FragmentContext, itemView: View) : BaseViewHolder<DescriptionItem>(contextInfo, itemView) {
    /**
     * Nullable, and when it is null, clear and bind leave the view untouched.
     */
    private val binding: SingleTextBinding3? = DataBindingUtil.bind(itemView)

    override fun clear() {
        val viewBinding = binding
        if (viewBinding != null) {
            viewBinding.textView?.setText("")
        }
    }

    override fun bind(data: DescriptionItem?) {
        clear()
        val viewBinding = binding
        if (viewBinding != null) {
            viewBinding.textView?.setText(data?.text)
        }
    }

    companion object Factory {

        fun create(contextInfo: FragmentContext, parent: ViewGroup?): BelreNixDescriptionViewHolder {
            val view = LayoutInflater.from(contextInfo.getContext())
                    .inflate(R.layout.view_pay_ship_item_description, parent, false)
            return BelreNixDescriptionViewHolder(contextInfo, view)
        }
    }
}
