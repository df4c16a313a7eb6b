package newsholder

import android.content.Context
import android.view.ViewGroup
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.TwoTextBinding

/**
 * News list row inflated from view_news_date_section; NewsFragment's adapter binds its item.
 */
class NewsDateSectionViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<TwoTextBinding>(context, parent, R.layout.view_news_date_section)
