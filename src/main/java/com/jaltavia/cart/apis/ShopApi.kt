/*
 * Declares Retrofit GET calls that fetch one shop's configuration by shop id.
 */
package com.jaltavia.cart.apis

import com.jaltavia.cart.models.AppliConfigResponse
import com.jaltavia.cart.models.ConfigResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Each path family has its own response model, AppliConfigResponse for appli_cart v1 and
 * ConfigResponse for web_cart v2.
 */
interface ShopApi {

    /**
     * get shop's config
     * [appli_cart]
     *
     */
    @GET("appli_cart/v1/shops/{shop_id}/config")
    suspend fun getConfigAppliV1(
        @Path("shop_id") shopId: String
    ): Response<AppliConfigResponse>

    /**
     * get shop's config
     * [web_cart]
     *
     */
    @GET("web_cart/v2/shops/{shop_id}/config")
    suspend fun getConfigV2(
        @Path("shop_id") shopId: String
    ): Response<ConfigResponse>

}
