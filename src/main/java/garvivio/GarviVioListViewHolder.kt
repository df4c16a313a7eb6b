/*
 * Shows a keyword list as a horizontal strip nested inside a row. The holder creates its own
 * adapter once and refills it on every bind.
 */
package garvivio

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.couponlist.EmptyRowItem
import app.ui.recycler.BaseViewHolder

import `in`.thebase.base.R

import ui.RecyclerBinding3

class GarviVioListViewHolder(context: Context, parent: ViewGroup)
    : BaseViewHolder<RecyclerBinding3>(context, parent, R.layout.trend_keyword_list) {

    private val adapter: GarviVioAdapter = GarviVioAdapter(context)

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
    }

    fun bind(data: GarviVioListItem) {

        // Clearing first keeps rows from a previous bind from staying when the holder is reused
        // for other data.
        adapter.clearItems()

        // An empty list leaves the strip with no items at all, not even the header or spacer.
        if (!data.keywords.isEmpty()) {
            adapter.items.add(GarviVioHeaderItem())
            adapter.addItems(data.keywords)
            // spacer after the last keyword
            adapter.items.add(EmptyRowItem.ofIndex(context.resources.getDimensionPixelSize(R.dimen.trend_keyword_end_margin)))
        }

        adapter.notifyDataSetChanged()
    }
}
