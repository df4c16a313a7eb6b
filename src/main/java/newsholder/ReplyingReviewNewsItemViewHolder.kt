package newsholder

import android.content.Context
import android.view.ViewGroup
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.ProfileHeaderBinding

/**
 * News list row inflated from view_news_item_reply_review; NewsFragment's adapter binds its item.
 */
class ReplyingReviewNewsItemViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<ProfileHeaderBinding>(context, parent, R.layout.view_news_item_reply_review)
