package app.search.result2

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R

/**
 * The header row at the start of the related words; it binds nothing.
 */
class RelatedSearchHeaderViewHolder(
        context: Context,
        parent: ViewGroup
) : BaseViewHolder<ViewDataBinding>(context, parent, R.layout.related_search_word_header)
