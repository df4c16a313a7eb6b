/*
 * Row holder for TopTitleDataItem: create inflates the title layout, and bind sets the entry's
 * view model as the binding's model and applies it at once.
 */
package `in`.thebase.base.contents.item3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.decoration.BaseViewHolder
import ui.ItemInfoTopTitleBinding

class TopTitleViewHolder private constructor(context: Context, private val binding: ItemInfoTopTitleBinding) :
    BaseViewHolder<TopTitleDataItem>(context, binding.root) {

    override fun bind(data: TopTitleDataItem) {
        val viewModel = data.viewModel

        binding.setModel(viewModel)

        // Flushing now means the view already shows this entry when the list lays it out.
        binding.executePendingBindings()
    }

    companion object FACTORY {
        fun create(context: Context, parent: ViewGroup): TopTitleViewHolder {
            val binding = ItemInfoTopTitleBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return TopTitleViewHolder(context, binding)
        }
    }
}
