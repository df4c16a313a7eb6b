/*
 * Row holder for PriceAndFavDataItem: create inflates the price layout into a binding, and bind
 * hands that binding the entry's view model.
 */
package `in`.thebase.base.contents.item3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.decoration.BaseViewHolder
import ui.ItemPriceBinding

class PriceAndFavViewHolder private constructor(
    context: Context,
    private val binding: ItemPriceBinding)
    : BaseViewHolder<PriceAndFavDataItem>(context, binding.root)
{

    override fun bind(data: PriceAndFavDataItem) {
        val viewModel = data.viewModel
        binding.setViewModel(viewModel)

        binding.executePendingBindings()
    }

    companion object FACTORY {
        fun create(context: Context, parent: ViewGroup): PriceAndFavViewHolder {
            // attachToParent is false because the list adds the view itself; the parent still
            // supplies the layout params.
            val binding = ItemPriceBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return PriceAndFavViewHolder(context, binding)
        }
    }
}
