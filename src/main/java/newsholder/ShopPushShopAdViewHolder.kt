package newsholder

import android.content.Context
import android.view.ViewGroup
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.RoundImageDetailBinding

/**
 * News list row inflated from view_news_item_shop_push_shop; NewsFragment's adapter binds its item.
 */
class ShopPushShopAdViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<RoundImageDetailBinding>(context, parent, R.layout.view_news_item_shop_push_shop)
