/*
 * Carries a list of coupons, which starts as an empty list before parsing.
 */
package `in`.thebase.base.api.responses.coupon

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.coupon.Coupon

class UserCouponsListResponse : ResponseBase2() {
    var coupons: List<Coupon> = ArrayList()
}
