package snslist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.order.view.Profile
import newsitem.NewsItemViewHolder
import ui.BtnSnsIconBinding

/**
 * A shop's SNS accounts as a row of icons; a tap hands the account to the listener.
 */
class SnsListAdapter(
    private val profiles: List<Profile>,
    private val listener: NewsItemViewHolder.ItemClickListener,
) : RecyclerView.Adapter<NewsItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsItemViewHolder =
        NewsItemViewHolder(BtnSnsIconBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)

    override fun onBindViewHolder(holder: NewsItemViewHolder, position: Int) {
        holder.bind(profiles[position])
    }

    override fun getItemCount(): Int = profiles.size
}
