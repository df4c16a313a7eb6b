/*
 * RecyclerView holder that binds a Profile into a data-binding layout and reports taps on the
 * whole row to a listener.
 */
package newsitem

import androidx.recyclerview.widget.RecyclerView
import app.order.view.Profile
import ui.BtnSnsIconBinding

class NewsItemViewHolder(private val binding: BtnSnsIconBinding, private val listener: ItemClickListener): RecyclerView.ViewHolder(binding.root) {

    interface ItemClickListener {
        fun onItemClick(accountId: String, name: String, url: String)
    }
    fun bind(viewData: Profile) {
        binding.viewModel = viewData
        // The click passes on the account id, name and url of the profile bound at that time.
        binding.root.setOnClickListener {
            listener.onItemClick(viewData.accountId, viewData.name, viewData.url)
        }
    }
}
