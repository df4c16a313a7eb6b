package garvivio

import android.content.Context
import android.view.ViewGroup
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.EmptyItemBinding

/**
 * The title row in front of the trend keywords; it binds no data.
 */
class GarviVioHeaderViewHolder(context: Context, parent: ViewGroup)
    : BaseViewHolder<EmptyItemBinding>(context, parent, R.layout.trend_keyword_header)
