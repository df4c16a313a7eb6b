/*
 * Declares Retrofit calls that read and update order transactions of a checkout session under the
 * appli_cart v1 and web_cart v2 path families. Every call addresses the transaction by shop,
 * checkout session and transaction id. PUT bodies are serialized by whatever converter Retrofit is
 * built with. Every call returns OrderTransactionResponse wrapped in Response, so the caller must
 * check for non-2xx statuses.
 */
package com.jaltavia.cart.apis

import com.jaltavia.cart.models.OrderTransactionResponse
import com.jaltavia.cart.models.PutOrderTransactionRequest
import com.jaltavia.cart.models.PutTdsCreditCardOrderTransactionRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The two reads differ only in path family. Writes split by resource: the plain order_transactions
 * PUT exists only for web_cart v2 and takes PutOrderTransactionRequest. The
 * tds_creditcard_order_transactions PUT exists for both families, takes
 * PutTdsCreditCardOrderTransactionRequest and still fills the order_transaction_id slot. Paths
 * have no leading slash, so they resolve beneath the base URL's path.
 */
interface OrderTransactionApi {

    /**
     * get order_transaction
     * [appli_cart]
     *
     */
    @GET("appli_cart/v1/shops/{shop_id}/checkout_sessions/{checkout_session_id}/order_transactions/{order_transaction_id}")
    suspend fun getOrderTransactionAppliV1(
        @Path("shop_id") shopId: String,
        @Path("checkout_session_id") checkoutSessionId: String,
        @Path("order_transaction_id") orderTransactionId: String
    ): Response<OrderTransactionResponse>

    /**
     * get order_transaction
     * [web_cart]
     *
     */
    @GET("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/order_transactions/{order_transaction_id}")
    suspend fun getOrderTransactionV2(
        @Path("shop_id") shopId: String,
        @Path("checkout_session_id") checkoutSessionId: String,
        @Path("order_transaction_id") orderTransactionId: String
    ): Response<OrderTransactionResponse>

    /**
     * put order_transaction
     * [web_cart]
     *
     */
    @PUT("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/order_transactions/{order_transaction_id}")
    suspend fun putOrderTransactionV2(
        @Path("shop_id") shopId: String,
        @Path("checkout_session_id") checkoutSessionId: String,
        @Path("order_transaction_id") orderTransactionId: String,
        @Body putOrderTransactionRequest: PutOrderTransactionRequest?
    ): Response<OrderTransactionResponse>

    /**
     * put order_transaction
     * [appli_cart]
     *
     */
    @PUT("appli_cart/v1/shops/{shop_id}/checkout_sessions/{checkout_session_id}/tds_creditcard_order_transactions/{order_transaction_id}")
    suspend fun putTdsCreditCardOrderTransactionAppliV1(
        @Path("shop_id") shopId: String,
        @Path("checkout_session_id") checkoutSessionId: String,
        @Path("order_transaction_id") orderTransactionId: String,
        @Body putTdsCreditCardOrderTransactionRequest: PutTdsCreditCardOrderTransactionRequest?
    ): Response<OrderTransactionResponse>

    /**
     * put order_transaction
     * [web_cart]
     *
     */
    @PUT("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/tds_creditcard_order_transactions/{order_transaction_id}")
    suspend fun putTdsCreditCardOrderTransactionV2(
        @Path("shop_id") shopId: String,
        @Path("checkout_session_id") checkoutSessionId: String,
        @Path("order_transaction_id") orderTransactionId: String,
        @Body putTdsCreditCardOrderTransactionRequest: PutTdsCreditCardOrderTransactionRequest?
    ): Response<OrderTransactionResponse>

}
