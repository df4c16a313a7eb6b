/*
 * Declares Retrofit GET calls that read one order or lottery application within a checkout
 * session. Each call is a suspend function whose three path values fill the URL template in the
 * order shop, checkout session, resource. Each returns a Response that carries non-2xx statuses
 * for the caller to check rather than throwing them.
 */
package com.jaltavia.cart.apis

import com.jaltavia.cart.models.AppliOrderResponse
import com.jaltavia.cart.models.LotteryApplicationResponse
import com.jaltavia.cart.models.OrderResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Order reads exist under both path families, each with its own response model, while lottery
 * applications are read only through the web_cart v2 path.
 */
interface OrderApi {

    /**
     * get lottery_application
     * [web_cart]
     *
     */
    @GET("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/lottery_applications/{lottery_application_id}")
    suspend fun getLotteryApplicationV1(
        @Path("shop_id") shopId: String,
        @Path("checkout_session_id") checkoutSessionId: String,
        @Path("lottery_application_id") lotteryApplicationId: String
    ): Response<LotteryApplicationResponse>

    /**
     * get order
     * [appli_cart]
     *
     */
    @GET("appli_cart/v1/shops/{shop_id}/checkout_sessions/{checkout_session_id}/orders/{order_id}")
    suspend fun getOrderAppliV1(
        @Path("shop_id") shopId: String,
        @Path("checkout_session_id") checkoutSessionId: String,
        @Path("order_id") orderId: String
    ): Response<AppliOrderResponse>

    /**
     * get order
     * [web_cart]
     *
     */
    @GET("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/orders/{order_id}")
    suspend fun getOrderV2(
        @Path("shop_id") shopId: String,
        @Path("checkout_session_id") checkoutSessionId: String,
        @Path("order_id") orderId: String
    ): Response<OrderResponse>

}
