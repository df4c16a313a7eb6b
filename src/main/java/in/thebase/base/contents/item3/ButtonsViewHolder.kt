/*
 * Shows a two-button row for the view model inside OnSaleTypeInSummaryData. FACTORY inflates the
 * layout and builds the holder, and bind sets the view model, routes both clicks to it and applies
 * the binding at once.
 */
package `in`.thebase.base.contents.item3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.decoration.BaseViewHolder
import ui.ItemInfoTopOnSaleBinding

class ButtonsViewHolder private constructor(context: Context, private val binding: ItemInfoTopOnSaleBinding) :
    BaseViewHolder<OnSaleTypeInSummaryData>(context, binding.root) {

    override fun bind(data: OnSaleTypeInSummaryData) {
        val viewModel = data.viewModel

        binding.item = viewModel

        // The listeners read binding.item when tapped, not the captured viewModel, so a reused
        // holder sends clicks to its latest view model; a null item makes the tap do nothing.
        binding.firstButton.setOnClickListener { binding.item?.onAddToCartClicked(it) }
        binding.secondButton.setOnClickListener { binding.item?.onCartClicked(it) }

        binding.executePendingBindings()
    }

    companion object FACTORY {
        fun create(
            context: Context,
            parent: ViewGroup
        ): ButtonsViewHolder {
            val binding = ItemInfoTopOnSaleBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return ButtonsViewHolder(context, binding)
        }
    }
}
