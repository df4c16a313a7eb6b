/*
 * Row holder for VariationDataItem: create inflates the variation layout unattached, and bind
 * gives the entry's VariationItem to the binding and applies it immediately.
 */
package `in`.thebase.base.contents.item3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.decoration.BaseViewHolder
import ui.VariationItemBinding

class VariationViewHolder private constructor(
    context: Context,
    private val binding: VariationItemBinding
)
    : BaseViewHolder<VariationDataItem>(context, binding.root)
{

    override fun bind(data: VariationDataItem) {
        val viewModel = data.viewModel
        binding.setItem(viewModel)

        binding.executePendingBindings()
    }

    companion object FACTORY {
        fun create(context: Context, parent: ViewGroup): VariationViewHolder {
            // The parent is passed only for layout params; the list attaches the view itself.
            val binding = VariationItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return VariationViewHolder(context, binding)
        }
    }
}
