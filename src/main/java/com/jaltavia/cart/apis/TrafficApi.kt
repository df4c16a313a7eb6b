/*
 * Declares one Retrofit GET fetching a shop's html_tag app data from web_cart v2, keyed only by
 * shop id.
 */
package com.jaltavia.cart.apis

import com.jaltavia.cart.models.HtmlTagResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface TrafficApi {

    /**
     * get html_tag
     * [web_cart]
     *
     */
    @GET("web_cart/v2/shops/{shop_id}/apps/html_tag")
    suspend fun getTrafficHtmlTagV2(
        @Path("shop_id") shopId: String
    ): Response<HtmlTagResponse>

}
