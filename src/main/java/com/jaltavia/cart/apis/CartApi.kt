/*
 * Describes the cart endpoints as a Retrofit interface in two families: appli_cart/v1 calls
 * addressed by shop and cart id, and web_cart/v2 calls addressed by shop and checkout session id.
 * Retrofit builds each request from the annotations: Path arguments fill the braced URL segments
 * and Body arguments go through the converter configured on the Retrofit instance. Every method is
 * a suspend function returning the raw Response, so a non-2xx status arrives as a value rather
 * than an exception, and the body must be null-checked.
 */
package com.jaltavia.cart.apis

import com.jaltavia.cart.models.AbleToOrderResponse
import com.jaltavia.cart.models.AbleToOrdersResponse
import com.jaltavia.cart.models.AppliCartLine
import com.jaltavia.cart.models.AppliCartResponse
import com.jaltavia.cart.models.CartLine
import com.jaltavia.cart.models.CartResponse
import com.jaltavia.cart.models.CartsPurchasableQuantitiesResponse
import com.jaltavia.cart.models.CartsResponse
import com.jaltavia.cart.models.CountResponse
import com.jaltavia.cart.models.GetAppliCartResponse
import com.jaltavia.cart.models.NewAppliCart
import com.jaltavia.cart.models.PurchasableQuantitiesResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Every v1 call whose path names a shop, except getCartAppliByCheckoutSessionIdV1, needs
 * X-OS-Type, X-OS-Version and X-App-Version from the caller on each request; shop-less v1 calls
 * and all v2 calls send no headers. Retrofit URL-encodes Path values before substituting them, so
 * an id containing a slash stays one segment. Line-level calls share one path and use POST, PUT or
 * DELETE to add, replace or remove a line, answering with the same cart response type as the cart
 * fetch in their family.
 */
interface CartApi {

    /**
     * @see retrofit2.http.POST
     */
    @POST("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/carts/lines")
    suspend fun addCartLineV2(
      @Path("shop_id") shopId: String,
      @Path("checkout_session_id") checkoutSessionId: String,
      @Body cartLine: CartLine
    ): Response<CartResponse>

    /**
     * @see retrofit2.http.DELETE
     */
    @DELETE("appli_cart/v1/shops/{shop_id}/carts/{cart_id}/lines/{cart_line_id}")
    suspend fun deleteCartLineAppliV1(
      @Header("X-OS-Type") xOSType: String,
      @Header("X-OS-Version") xOSVersion: String,
      @Header("X-App-Version") xAppVersion: String,
      @Path("shop_id") shopId: String,
      @Path("cart_id") cartId: String,
      @Path("cart_line_id") cartLineId: String
    ): Response<AppliCartResponse>

    /**
     * @see retrofit2.http.DELETE
     */
    @DELETE("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/carts/lines/{cart_line_id}")
    suspend fun deleteCartLineV2(
      @Path("shop_id") shopId: String,
      @Path("checkout_session_id") checkoutSessionId: String,
      @Path("cart_line_id") cartLineId: String
    ): Response<CartResponse>

    /**
     * @see retrofit2.http.GET
     */
    @GET("appli_cart/v1/shops/{shop_id}/carts/{cart_id}/able_to_order")
    suspend fun getAbleToOrderAppliV1(
      @Header("X-OS-Type") xOSType: String,
      @Header("X-OS-Version") xOSVersion: String,
      @Header("X-App-Version") xAppVersion: String,
      @Path("shop_id") shopId: String,
      @Path("cart_id") cartId: String
    ): Response<AbleToOrderResponse>

    /**
     * @see retrofit2.http.GET
     */
    @GET("appli_cart/v1/carts/able_to_order")
    suspend fun getAbleToOrdersAppliV1(): Response<AbleToOrdersResponse>

    /**
     * @see retrofit2.http.GET
     */
    @GET("appli_cart/v1/shops/{shop_id}/checkout_sessions/{checkout_session_id}/carts")
    suspend fun getCartAppliByCheckoutSessionIdV1(
        @Path("shop_id") shopId: String,
        @Path("checkout_session_id") checkoutSessionId: String
    ): Response<AppliCartResponse>

    /**
     * @see retrofit2.http.GET
     */
    @GET("appli_cart/v1/shops/{shop_id}/carts/{cart_id}")
    suspend fun getCartAppliV1(
      @Header("X-OS-Type") xOSType: String,
      @Header("X-OS-Version") xOSVersion: String,
      @Header("X-App-Version") xAppVersion: String,
      @Path("shop_id") shopId: String,
      @Path("cart_id") cartId: String
    ): Response<GetAppliCartResponse>

    /**
     * @see retrofit2.http.GET
     */
    @GET("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/carts")
    suspend fun getCartV2(
      @Path("shop_id") shopId: String,
      @Path("checkout_session_id") checkoutSessionId: String
    ): Response<CartResponse>

    /**
     * @see retrofit2.http.GET
     */
    @GET("appli_cart/v1/carts")
    suspend fun getCartsAppliV1(): Response<CartsResponse>

    /**
     * @see retrofit2.http.GET
     */
    @GET("appli_cart/v1/carts/purchasable_quantities")
    suspend fun getCartsPurchasableQuantitiesAppliV1(): Response<CartsPurchasableQuantitiesResponse>

    /**
     * @see retrofit2.http.GET
     */
    @GET("appli_cart/v1/carts/count")
    suspend fun getCountAppliV1(): Response<CountResponse>

    /**
     * @see retrofit2.http.GET
     */
    @GET("appli_cart/v1/shops/{shop_id}/carts/{cart_id}/purchasable_quantities")
    suspend fun getPurchasableQuantitiesAppliV1(
      @Header("X-OS-Type") xOSType: String,
      @Header("X-OS-Version") xOSVersion: String,
      @Header("X-App-Version") xAppVersion: String,
      @Path("shop_id") shopId: String,
      @Path("cart_id") cartId: String
    ): Response<PurchasableQuantitiesResponse>

    /**
     * @see retrofit2.http.GET
     */
    @GET("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/carts/purchasable_quantities")
    suspend fun getPurchasableQuantitiesV2(
      @Path("shop_id") shopId: String,
      @Path("checkout_session_id") checkoutSessionId: String
    ): Response<PurchasableQuantitiesResponse>

    /**
     * @see retrofit2.http.POST
     */
    @POST("appli_cart/v1/shops/{shop_id}/carts")
    suspend fun postCartAppliV1(
      @Header("X-OS-Type") xOSType: String,
      @Header("X-OS-Version") xOSVersion: String,
      @Header("X-App-Version") xAppVersion: String,
      @Path("shop_id") shopId: String,
      @Body newAppliCart: NewAppliCart
    ): Response<AppliCartResponse>

    /**
     * @see retrofit2.http.POST
     */
    @POST("appli_cart/v1/shops/{shop_id}/carts/{cart_id}/lines")
    suspend fun postCartLineAppliV1(
      @Header("X-OS-Type") xOSType: String,
      @Header("X-OS-Version") xOSVersion: String,
      @Header("X-App-Version") xAppVersion: String,
      @Path("shop_id") shopId: String,
      @Path("cart_id") cartId: String,
      @Body appliCartLine: AppliCartLine
    ): Response<AppliCartResponse>

    /**
     * @see retrofit2.http.PUT
     */
    @PUT("appli_cart/v1/shops/{shop_id}/carts/{cart_id}/lines/{cart_line_id}")
    suspend fun putCartLineAppliV1(
      @Header("X-OS-Type") xOSType: String,
      @Header("X-OS-Version") xOSVersion: String,
      @Header("X-App-Version") xAppVersion: String,
      @Path("shop_id") shopId: String,
      @Path("cart_id") cartId: String,
      @Path("cart_line_id") cartLineId: String,
      @Body appliCartLine: AppliCartLine
    ): Response<AppliCartResponse>

    /**
     * @see retrofit2.http.PUT
     */
    @PUT("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/carts/lines/{cart_line_id}")
    suspend fun putCartLineV2(
      @Path("shop_id") shopId: String,
      @Path("checkout_session_id") checkoutSessionId: String,
      @Path("cart_line_id") cartLineId: String,
      @Body cartLine: CartLine
    ): Response<CartResponse>
}
