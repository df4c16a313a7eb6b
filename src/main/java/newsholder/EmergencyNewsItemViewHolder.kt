package newsholder

import android.content.Context
import android.view.ViewGroup
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.ImageThumbnailBinding

/**
 * News list row inflated from view_news_item_emergency; NewsFragment's adapter binds its item.
 */
class EmergencyNewsItemViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<ImageThumbnailBinding>(context, parent, R.layout.view_news_item_emergency)
