package newsholder

import android.content.Context
import android.view.ViewGroup
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.ProductImageItemBinding

/**
 * News list row inflated from view_news_item_public; NewsFragment's adapter binds its item.
 */
class PublicNewsItemViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<ProductImageItemBinding>(context, parent, R.layout.view_news_item_public)
