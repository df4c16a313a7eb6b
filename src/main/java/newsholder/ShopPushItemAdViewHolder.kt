package newsholder

import android.content.Context
import android.view.ViewGroup
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.ImageGridBinding2

/**
 * News list row inflated from view_news_item_shop_push_item; NewsFragment's adapter binds its item.
 */
class ShopPushItemAdViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<ImageGridBinding2>(context, parent, R.layout.view_news_item_shop_push_item)
