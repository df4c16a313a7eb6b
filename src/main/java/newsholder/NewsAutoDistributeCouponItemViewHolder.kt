package newsholder

import android.content.Context
import android.view.ViewGroup
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.RoundImagePriceBinding

/**
 * News list row inflated from view_news_item_auto_distribute_coupon; NewsFragment's adapter binds its item.
 */
class NewsAutoDistributeCouponItemViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<RoundImagePriceBinding>(context, parent, R.layout.view_news_item_auto_distribute_coupon)
