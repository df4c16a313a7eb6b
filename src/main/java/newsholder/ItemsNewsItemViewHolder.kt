package newsholder

import android.content.Context
import android.view.ViewGroup
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.AvatarGridBinding

/**
 * News list row inflated from view_news_item_new_item; NewsFragment's adapter binds its item.
 */
class ItemsNewsItemViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<AvatarGridBinding>(context, parent, R.layout.view_news_item_new_item)
