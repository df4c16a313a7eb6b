/*
 * Runs the coupon data store call on the injected dispatcher, so callers on any dispatcher can use
 * it.
 */
package coupon.data

import com.jaltavia.api.models.GetDistributedCoupons200Response
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CouponRepository(
    private val couponDataStore: CouponDataStore,
    private val coroutineDispatcher: CoroutineDispatcher
) {

    suspend fun getDistributeCoupon(
        couponId: Int,
        expiryDatetime: Long
    ): GetDistributedCoupons200Response {
        // withContext suspends the caller until the call finishes and rethrows its exceptions
        // unchanged.
        return withContext(coroutineDispatcher) {
            couponDataStore.getDistributeCoupon(couponId, expiryDatetime)
        }
    }
}
