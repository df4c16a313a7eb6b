/*
 * One row of the push-notification settings list, holding a push type, title, optional description
 * and a switch state that a data-bound layout reads. Every switch change goes through setSwitchOn,
 * whether it comes from a click or a direct call. That method refreshes the bound views, flags the
 * row as modified and reports the new state to the optional listener.
 */
package `in`.thebase.base.contents.settings.push_settings

import android.view.View
import binding.BR
import app.ui.recycler.ListItemModel
import `in`.thebase.base.R

class PushSettingItem(
    val pushType: PushType,
    val title: String,
    val description: String?,
    switchOn: Boolean,
    private val listener: PushSettingListener?
) : ListItemModel(viewType) {
    var isModified: Boolean = false
        private set
    var isSwitchOn: Boolean = true
        private set
    init {
        setSwitchOn(switchOn)
    }

    private fun markModified() {
        isModified = true

        notifyPropertyChanged(BR.modified)
    }

    fun onClick(v: View) {
        setSwitchOn(!isSwitchOn)
    }

    /**
     * The steps run in this order: bound switch first, then the modified flag, then the listener.
     * So the listener already sees isSwitchOn and isModified updated.
     */
    fun setSwitchOn(switchOn: Boolean) {
        isSwitchOn = switchOn
        notifyPropertyChanged(BR.switchOn)

        markModified()

        listener?.onPushSwitchChanged(pushType, switchOn)
    }

    enum class PushType(val value: String) {
        
        FOLLOW_SHOP_NEW_INFORMATION("follow_shop_new_information"), // 关注店铺的最新信息
        FOLLOW_SHOP_NEW_ITEM("follow_shop_new_item"), // 关注店铺的新商品
        SHOP_DISPATCHED_ITEM("shop_dispatched_item"), // 商家物流
        SHOP_REPLY_MESSAGE("shop_reply_message"), // 有关购物的消息回复
        SHOP_COUPON_EXPIRE("shop_coupon_expire"), // 店铺通知优惠券有效期即将到期
        SHOP_REMIND_REVIEW("shop_remind_review"),
        SHOP_ITEM_IN_CART("shop_item_in_cart"),
        FAVORITE_ITEM_RESTOCKING_ITEM("favorite_item_restocking_item"), // 收藏提醒存货
        FAVORITE_ITEM_SALES_START("favorite_item_sales_start"),
        PAY_ID_NOTIFICATION("pay_id_notification"),
        COUPON_DISTRIBUTION("coupon_distribution");
    }

    interface PushSettingListener {
        fun onPushSwitchChanged(pushType: PushType, switchOn: Boolean)
    }

    companion object {
        /**
         * Layout id shared by every row of this kind; the list matches rows to layouts through
         * getViewType.
         */
        private val viewType = R.id.recycler_push_settings_item

        fun getViewType(): Int {
            return viewType
        }
    }
}
