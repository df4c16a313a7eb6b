/*
 * Row holder for PreOrderDataItem: create inflates the pre-order layout without attaching it, and
 * bind passes the entry's view model to the binding.
 */
package `in`.thebase.base.contents.item3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.decoration.BaseViewHolder
import ui.ViewItemInfoItemPreOrderBinding

class PreOrderViewHolder private constructor(context: Context, private val binding: ViewItemInfoItemPreOrderBinding) :
    BaseViewHolder<PreOrderDataItem>(context, binding.root) {

    override fun bind(data: PreOrderDataItem) {
        val viewModel = data.viewModel
        binding.setViewModel(viewModel)

        // Applies the bound values now instead of on the next frame, so the row is complete before
        // the list lays it out.
        binding.executePendingBindings()
    }

    companion object FACTORY {
        fun create(context: Context, parent: ViewGroup): PreOrderViewHolder {
            val binding = ViewItemInfoItemPreOrderBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return PreOrderViewHolder(context, binding)
        }
    }
}
