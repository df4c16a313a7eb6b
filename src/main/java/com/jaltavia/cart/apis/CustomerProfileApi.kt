/*
 * Declares the single Retrofit call that reads customer profiles for a shop, available only under
 * appli_cart/v1, with the shop id as its only parameter.
 */
package com.jaltavia.cart.apis

import com.jaltavia.cart.models.CustomerProfileResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface CustomerProfileApi{
    /**
     * 会員情報を取得
     * 会員情報を取得します。
     *
     * @param shopId
     * @return [Response]<[CustomerProfileResponse]>
     */
    @GET("appli_cart/v1/shops/{shop_id}/customer_profiles")
    suspend fun getCustomerProfileAppliV1(@Path("shop_id") shopId: String): Response<CustomerProfileResponse>
}
