/*
 * Row holder for TopDataItem built from a FragmentContext, whose context inflates the layout; bind
 * runs the onBindStart hook and then sets the view model.
 */
package `in`.thebase.base.contents.item3

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.FragmentContext
import app.decoration.BaseViewHolder
import ui.ItemTopInfoBinding

class TopViewHolder private constructor(
    contextInfo: FragmentContext,
    private val binding: ItemTopInfoBinding
)
    : BaseViewHolder<TopDataItem>(contextInfo, binding.root)
{

    override fun bind(data: TopDataItem) {
        onBindStart()

        val viewModel = data.viewModel
        binding.setViewModel(viewModel)

        binding.executePendingBindings()
    }

    /**
     * Empty here; it runs before the view model is set.
     */
    open fun onBindStart() {
    }

    fun setButtonsEnabled() {
        // ボタンの enabled を一度 false にしてから true に戻す
        binding.includedBinding.container.setEnabled(false)
        binding.includedBinding.container.setEnabled(true)
        binding.includedBinding.detailText.setEnabled(false)
        binding.includedBinding.detailText.setEnabled(true)
    }

    companion object FACTORY {

        fun create(contextInfo: FragmentContext, parent: ViewGroup):
                TopViewHolder {
            val binding = ItemTopInfoBinding.inflate(
                LayoutInflater.from(contextInfo.context),
                parent,
                false)
            return TopViewHolder(contextInfo, binding)
        }
    }
}
