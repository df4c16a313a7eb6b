/*
 * Inflates view_news_item_message through BaseViewHolder and binds a NewsMessageItem, flushing
 * pending bindings at once; a null binding is skipped.
 */
package app.news.view

import android.content.Context
import android.view.ViewGroup
import app.news.NewsMessageItem
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.SquareImageTextBinding

class NewsItemViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<SquareImageTextBinding>(context, parent, R.layout.view_news_item_message) {

    fun bind(viewModel: NewsMessageItem) {
        binding?.viewModel = viewModel
        binding?.executePendingBindings()
    }
}
