package newsholder

import android.content.Context
import android.view.ViewGroup
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.ImageGridBinding

/**
 * News list row inflated from view_news_item_sales_start; NewsFragment's adapter binds its item.
 */
class NewsSalesStartItemViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<ImageGridBinding>(context, parent, R.layout.view_news_item_sales_start)
