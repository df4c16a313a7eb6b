package newsholder

import android.content.Context
import android.view.ViewGroup
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.ProductThumbBinding

/**
 * News list row inflated from view_news_item_blog; NewsFragment's adapter binds its item.
 */
class BlogNewsItemViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<ProductThumbBinding>(context, parent, R.layout.view_news_item_blog)
