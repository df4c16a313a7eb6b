/*
 * Inflates the keyword card layout and binds one keyword row into it.
 */
package garvivio

import android.content.Context
import android.view.ViewGroup

import app.ui.recycler.BaseViewHolder

import `in`.thebase.base.R

import ui.CardItemBinding

class GarviVioItemViewHolder(context: Context, parent: ViewGroup)
    : BaseViewHolder<CardItemBinding>(context, parent, R.layout.trend_keyword) {

    fun bind(data: GarviVioItem) {
        binding.item = data
        // Applies the binding at once instead of on the next frame, so a recycled card shows the
        // new item immediately.
        binding.executePendingBindings()
    }

}
