/*
 * Inflates the BNPL banner data-binding layout and binds a BnplBannerData row by giving its view
 * model to that binding.
 */
package `in`.thebase.base.contents.item3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.decoration.BaseViewHolder
import ui.BnplBannerBinding

class BnplBannerViewHolder private constructor(context: Context, private val binding: BnplBannerBinding) : BaseViewHolder<BnplBannerData>(context, binding.root) {

    override fun bind(item: BnplBannerData) {
        binding.setViewModel(item.viewModel)
        // Applies the binding now, so a reused row does not show the previous item for a frame.
        binding.executePendingBindings()
    }

    companion object {
        fun create(context: Context, parent: ViewGroup): BnplBannerViewHolder {
            val layoutInflater = LayoutInflater.from(context)
            // Passing false keeps the view detached; RecyclerView attaches it.
            val view = BnplBannerBinding.inflate(layoutInflater, parent, false)
            return BnplBannerViewHolder(context, view)
        }
    }
}
