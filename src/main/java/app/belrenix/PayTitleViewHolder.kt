/*
 * Shows a title item's text in a section title row. bind clears first, so a null item leaves the
 * text empty rather than showing the previous title.
 */
package app.belrenix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.FragmentContext
import app.decoration.BaseViewHolder
import app.shop.items.TitleItem
import `in`.thebase.base.R
import ui.ViewTextBinding

class PayTitleViewHolder(contextInfo: FragmentContext, itemView: View) : BaseViewHolder<TitleItem>(contextInfo, itemView) {
    private val binding: ViewTextBinding? = DataBindingUtil.bind(itemView)

    override fun clear() {
        val viewBinding = binding
        if (viewBinding != null) {
            viewBinding.textView?.setText("")
        }
    }

    override fun bind(data: TitleItem?) {
        clear()
        val viewBinding = binding
        if (viewBinding != null) {
            viewBinding.textView?.setText(data?.title)

        }
    }

    companion object Factory {

        /**
         * Unlike the other factories here, parent is non-null. The parent supplies the layout
         * params, but the view is not attached.
         */
        fun create(contextInfo: FragmentContext, parent: ViewGroup): PayTitleViewHolder {
            val view = LayoutInflater.from(contextInfo.getContext())
                    .inflate(R.layout.view_pay_ship_item_title, parent, false)
            return PayTitleViewHolder(contextInfo, view)
        }
    }
}
