/*
 * Carries a single coupon, which stays null when the reply omits it.
 */
package `in`.thebase.base.api.responses.coupon

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.coupon.Coupon

class UserCouponStockResponse : ResponseBase2() {
    var coupon: Coupon? = null
}
