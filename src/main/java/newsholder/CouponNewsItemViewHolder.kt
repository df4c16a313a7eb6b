package newsholder

import android.content.Context
import android.view.ViewGroup
import app.ui.recycler.BaseViewHolder
import `in`.thebase.base.R
import ui.ProfileItemBinding

/**
 * News list row inflated from view_news_item_coupon; NewsFragment's adapter binds its item.
 */
class CouponNewsItemViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<ProfileItemBinding>(context, parent, R.layout.view_news_item_coupon)
