package app.generated

import android.content.Context
import android.view.ViewGroup
import app.binding.SimpleFrameBinding
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R

/**
 * The header row above the shops to follow (ShopTextHeaderItem): the view_shop_text layout, with
 * nothing bound.
 */
class BillItemData(context: Context, parent: ViewGroup) :
    BaseViewHolder<SimpleFrameBinding>(context, parent, R.layout.view_shop_text) {

    fun bind() {
        binding.executePendingBindings()
    }
}
