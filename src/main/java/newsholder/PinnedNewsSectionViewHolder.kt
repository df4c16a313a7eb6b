package newsholder

import android.content.Context
import android.view.ViewGroup
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.OrderNoteBinding

/**
 * News list row inflated from view_pinned_news_section; NewsFragment's adapter binds its item.
 */
class PinnedNewsSectionViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<OrderNoteBinding>(context, parent, R.layout.view_pinned_news_section)
