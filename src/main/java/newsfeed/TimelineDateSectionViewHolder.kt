package newsfeed

import android.content.Context
import android.view.ViewGroup
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import app.news.databinding.TimelineItemBinding

/**
 * News list row inflated from view_timeline_date_section; NewsFragment's adapter binds its item.
 */
class TimelineDateSectionViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<TimelineItemBinding>(context, parent, R.layout.view_timeline_date_section)
