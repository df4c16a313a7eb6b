package newsholder

import android.content.Context
import android.view.ViewGroup
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.LabelItemBinding

/**
 * News list row inflated from view_news_section; NewsFragment's adapter binds its item.
 */
class NewsSectionViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<LabelItemBinding>(context, parent, R.layout.view_news_section)
