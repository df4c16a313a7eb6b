/*
 * Builds analytics events. Each one pairs a name from EventNameBuilder with a Bundle of string
 * parameters, and each method returns the AnalyticsEvent to its caller.
 */
package app.deeplink

import analytics.AnalyticsManager
import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics2.EventNameBuilder
import app.push.PushData
import `in`.thebase.base.models.Shop
import `in`.thebase.base.models.ShopNotification
import `in`.thebase.base.models.coupon.CouponIxveNor

class ShopAnalytics {
    companion object {
        @JvmStatic
        fun buildCouponTapEvent(
            faClient: AnalyticsManager,
            shop: Shop,
            shopNotification: ShopNotification,
            couponIxveNor: CouponIxveNor
        ): AnalyticsEvent {
            // The keys are shop_id, shop_name, shop_notification_id and coupon_cd, and each value
            // is copied straight from the model.
            val params = Bundle()
            params.putString("shop_id", shop.shopId)
            params.putString("shop_name", shop.name)
            params.putString("shop_notification_id", shopNotification.id)
            params.putString("coupon_cd", couponIxveNor.cd)

            // The event name is built from the parts "tap", "coupon" and "ixveNor".
            val eventName = EventNameBuilder.buildEventNameWithOption("tap", "coupon", "ixveNor")
            return AnalyticsEvent(eventName, params)
        }

        fun buildPushReceiveEvent(faClient: AnalyticsManager, pushData: PushData): AnalyticsEvent {
            val params = Bundle()
            // A null field becomes an empty string, so all three keys are always present in the
            // Bundle.
            params.putString("category", pushData.category ?: "")
            params.putString("deeplink", pushData.link ?: "")
            params.putString("push_id", pushData.uniqueId ?: "")

            val eventName = EventNameBuilder.buildEventNameWithOption("receive", "push")
            return AnalyticsEvent(eventName, params)
        }
    }
}
