/*
 * Requests a distributed coupon through CouponApi, adding common app parameters from
 * OpenApiHelper, and returns the response body. Failures surface as RuntimeException, while
 * coroutine cancellation passes through unchanged.
 */
package coupon.data

import app.bnpl.OpenApiHelper
import com.jaltavia.api.apis.CouponApi
import com.jaltavia.api.models.GetDistributedCoupons200Response
import com.jaltavia.api.models.GetDistributedCouponsRequest
import kotlin.coroutines.cancellation.CancellationException

class CouponDataStore(
    private val couponApi: CouponApi,
    private val openApiHelper: OpenApiHelper
) {

    suspend fun getDistributeCoupon(
        couponId: Int,
        expiryDatetime: Long
    ): GetDistributedCoupons200Response {
        // Any failure while building or sending the request, other than cancellation, is rethrown wrapped in a RuntimeException
        val response = try {
            val req = GetDistributedCouponsRequest(
                appliCommons = openApiHelper.createAppliCommons(),
                couponId = couponId,
                expiryDatetime = expiryDatetime
            )
            couponApi.getDistributedCoupons(req)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw RuntimeException(e)
        }
        // This line sits outside the try block, so a null body throws this RuntimeException
        // directly instead of one wrapping another.
        return response.body() ?: throw RuntimeException("response is empty")
    }
}
