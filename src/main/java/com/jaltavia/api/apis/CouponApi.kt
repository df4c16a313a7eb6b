/*
 * Retrofit interface for coupon calls; its one suspend method posts the request body and returns
 * the raw Response, so callers check the status and body themselves.
 */
package com.jaltavia.api.apis

import com.jaltavia.api.models.GetDistributedCoupons200Response
import com.jaltavia.api.models.GetDistributedCouponsRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CouponApi {

    /**
     * An auto-distributed coupon and the items it applies to.
     *
     */
    @POST("v2/coupons/get_distributed_coupons")
    suspend fun getDistributedCoupons(@Body getDistributedCouponsRequest: GetDistributedCouponsRequest): Response<GetDistributedCoupons200Response>

}
