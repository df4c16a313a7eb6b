/*
 * Inflates the age-verification data-binding layout and binds an AgeVerificationData row by giving
 * its view model to the layout's binding.
 */
package `in`.thebase.base.contents.item3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.decoration.BaseViewHolder
import ui.ItemInfoTopAgeVerificationBinding

class AgeVerificationViewHolder private constructor(context: Context, private val binding: ItemInfoTopAgeVerificationBinding) : BaseViewHolder<AgeVerificationData>(context, binding.root) {

    override fun bind(item: AgeVerificationData) {
        binding.setViewModel(item.viewModel)
        // Runs the pending binding now, so a reused row never briefly shows the previous item's
        // values.
        binding.executePendingBindings()
    }

    companion object {
        fun create(context: Context, parent: ViewGroup): AgeVerificationViewHolder {
            val layoutInflater = LayoutInflater.from(context)
            // Passing false keeps the view detached, because RecyclerView attaches it itself.
            val view = ItemInfoTopAgeVerificationBinding.inflate(layoutInflater, parent, false)
            return AgeVerificationViewHolder(context, view)
        }
    }
}
