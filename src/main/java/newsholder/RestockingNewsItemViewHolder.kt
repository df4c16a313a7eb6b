package newsholder

import android.content.Context
import android.view.ViewGroup
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.RoundImageGridBinding

/**
 * News list row inflated from view_news_item_restocking; NewsFragment's adapter binds its item.
 */
class RestockingNewsItemViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<RoundImageGridBinding>(context, parent, R.layout.view_news_item_restocking)
