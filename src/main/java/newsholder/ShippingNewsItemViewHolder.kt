package newsholder

import android.content.Context
import android.view.ViewGroup
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.ItemDetailImagesBinding

/**
 * News list row inflated from view_news_item_shipping; NewsFragment's adapter binds its item.
 */
class ShippingNewsItemViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<ItemDetailImagesBinding>(context, parent, R.layout.view_news_item_shipping)
