/*
 * Inflates the after-sale data-binding layout and binds an AfterSaleData row by handing its view
 * model to that layout.
 */
package `in`.thebase.base.contents.item3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.decoration.BaseViewHolder
import ui.ItemInfoAfterSaleBinding

class AfterSaleViewHolder private constructor(context: Context, private val binding: ItemInfoAfterSaleBinding) : BaseViewHolder<AfterSaleData>(context, binding.root) {

    override fun bind(item: AfterSaleData) {
        binding.setViewModel(item.viewModel)
        // Applies the new view model at once, so a recycled row does not show its previous item
        // for a frame.
        binding.executePendingBindings()
    }

    companion object {
        fun create(context: Context, parent: ViewGroup): AfterSaleViewHolder {
            val layoutInflater = LayoutInflater.from(context)
            // Passing false leaves the view detached; RecyclerView attaches it itself.
            val view = ItemInfoAfterSaleBinding.inflate(layoutInflater, parent, false)
            return AfterSaleViewHolder(context, view)
        }
    }
}
