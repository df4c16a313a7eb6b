/*
 * Forwards coupon requests to BaseClient without changing them. There is one paged list fetch.
 * Stock updates come back as an RxJava Single, or in one case from a suspend call.
 */
package app.injection

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.coupon.UserCouponStockResponse
import `in`.thebase.base.api.responses.coupon.UserCouponsListResponse
import io.reactivex.Single

/**
 * APIロジックを保持。
 */
class CouponRepository(
    private val baseClient: BaseClient,
) {
    fun fetchCouponPage(page: Int): Single<UserCouponsListResponse> {
        return baseClient.userCouponList(page)
    }

    /**
     * ショップ未指定のクーポン利用状態更新
     */
    fun fetchCouponStock(couponId: String): Single<UserCouponStockResponse> {
        // Passing shopId as null is the only difference from fetchShopCouponStock, which calls the
        // same client method.
        return baseClient.userCouponsStock(shopId = null, couponId = couponId)
    }

    /**
     * ショップ指定のクーポン利用状態更新
     */
    fun fetchShopCouponStock(shopId: String?, couponId: String): Single<UserCouponStockResponse> {
        return baseClient.userCouponsStock(shopId = shopId, couponId = couponId)
    }

    suspend fun fetchCouponStockSuspend(couponId: String): UserCouponStockResponse {
        return baseClient.userCouponsStockWithSuspend(couponId = couponId)
    }
}
