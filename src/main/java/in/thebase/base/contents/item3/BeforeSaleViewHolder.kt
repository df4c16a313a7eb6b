/*
 * Inflates the before-sale data-binding layout and binds a BeforeSaleData row by passing its view
 * model to the layout's binding.
 */
package `in`.thebase.base.contents.item3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.decoration.BaseViewHolder
import ui.ItemInfoTopBeforeSaleBinding

class BeforeSaleViewHolder private constructor(context: Context, private val binding: ItemInfoTopBeforeSaleBinding) : BaseViewHolder<BeforeSaleData>(context, binding.root) {

    override fun bind(item: BeforeSaleData) {
        binding.setViewModel(item.viewModel)
        // Flushes the binding immediately, so a recycled row shows the new view model rather than
        // the previous item.
        binding.executePendingBindings()
    }

    companion object {
        fun create(context: Context, parent: ViewGroup): BeforeSaleViewHolder {
            val layoutInflater = LayoutInflater.from(context)
            // Passing false leaves the view detached; RecyclerView adds it itself.
            val view = ItemInfoTopBeforeSaleBinding.inflate(layoutInflater, parent, false)
            return BeforeSaleViewHolder(context, view)
        }
    }
}
