package newsholder

import android.content.Context
import android.view.ViewGroup
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.ImageTextItemBinding

/**
 * News list row inflated from view_news_item_review; NewsFragment's adapter binds its item.
 */
class ReviewNewsItemViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<ImageTextItemBinding>(context, parent, R.layout.view_news_item_review)
