/*
 * Declares the Retrofit HTTP calls for the checkout step of one checkout session. These calls read
 * and update the checkout, list payment methods, shipping methods, shipping lines and delivery
 * dates, apply and remove coupons, create order and payment transactions, and run a bot-access
 * check. Every call names the session by shop_id and checkout_session_id in the path, so callers
 * must already hold both ids. Most operations come as a pair, one under web_cart/v2 and one under
 * appli_cart/v1, with the same path below the prefix. Amazon Pay, PayPal, lottery application and
 * takeout reservation times exist only under web_cart/v2.
 */
package com.jaltavia.cart.apis

import com.jaltavia.cart.models.AmazonPayOrderParamsResponse
import com.jaltavia.cart.models.AmazonPayRedirectUrlResponse
import com.jaltavia.cart.models.AppliAvailablePaymentMethodsResponse
import com.jaltavia.cart.models.AppliCheckoutPut
import com.jaltavia.cart.models.AppliCreateCarrierOrderTransactionRequest
import com.jaltavia.cart.models.AppliCreateOrderTransactionRequest
import com.jaltavia.cart.models.AppliCreateThreeDSecureRedirectUrlRequest
import com.jaltavia.cart.models.AppliOrderResponse
import com.jaltavia.cart.models.AvailableDeliveryDatesResponse
import com.jaltavia.cart.models.AvailablePaymentMethodsResponse
import com.jaltavia.cart.models.AvailableShippingLinesResponse
import com.jaltavia.cart.models.AvailableShippingMethodsResponse
import com.jaltavia.cart.models.CarrierOrderParamsResponse
import com.jaltavia.cart.models.CheckoutPut
import com.jaltavia.cart.models.CheckoutResponse
import com.jaltavia.cart.models.CreateAmazonPayOrderTransactionRequest
import com.jaltavia.cart.models.CreateCarrierOrderTransactionRequest
import com.jaltavia.cart.models.CreateCheckoutDiscountRequest
import com.jaltavia.cart.models.CreateLotteryApplicationRequest
import com.jaltavia.cart.models.CreateOrderTransactionRequest
import com.jaltavia.cart.models.CreateThreeDSecureRedirectUrlRequest
import com.jaltavia.cart.models.GetDetectBotAccessResultResponse
import com.jaltavia.cart.models.LotteryApplicationResponse
import com.jaltavia.cart.models.OrderResponse
import com.jaltavia.cart.models.PayPalOrderParamsResponse
import com.jaltavia.cart.models.TakeoutReservationTimesResponse
import com.jaltavia.cart.models.ThreeDSecureRedirectUrlResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CheckoutApi {
    /**
     * 配送日指定可否を取得
     * 配送日指定のレスポンスを返します。
     *
     * @param shopId
     * @param checkoutSessionId
     * @param prefecture お届け先の都道府県
     * @return [Response]<[AvailableDeliveryDatesResponse]>
     */
    @GET("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/checkouts/delivery_dates")
    suspend fun getDeliveryDateRequirementV2(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String, @Query("prefecture") prefecture: String?): Response<AvailableDeliveryDatesResponse>

    /**
     * 配送日指定可否を取得
     * 配送日指定のレスポンスを返します。
     *
     * @param shopId
     * @param checkoutSessionId
     * @param prefecture お届け先の都道府県
     * @return [Response]<[AvailableDeliveryDatesResponse]>
     */
    @GET("appli_cart/v1/shops/{shop_id}/checkout_sessions/{checkout_session_id}/checkouts/delivery_dates")
    suspend fun getDeliveryDateRequirementAppliV1(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String, @Query("prefecture") prefecture: String?): Response<AvailableDeliveryDatesResponse>

    /**
     * Botからのアクセスか不正アクセスかを判定する
     *
     * @param shopId
     * @param checkoutSessionId
     * @return [Response]<[GetDetectBotAccessResultResponse]>
     */
    @GET("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/checkouts/detect_bot_access")
    suspend fun getDetectBotAccessV2(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String): Response<GetDetectBotAccessResultResponse>

    /**
     * Botからのアクセスか不正アクセスかを判定する
     *
     * @param shopId
     * @param checkoutSessionId
     * @return [Response]<[GetDetectBotAccessResultResponse]>
     */
    @GET("appli_cart/v1/shops/{shop_id}/checkout_sessions/{checkout_session_id}/checkouts/detect_bot_access")
    suspend fun getDetectBotAccessAppliV1(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String): Response<GetDetectBotAccessResultResponse>

    /**
     * 決済設定を適用する
     *
     * @param shopId
     * @param checkoutSessionId
     * @param createOrderTransactionRequest
     * @return [Response]<[OrderResponse]>
     */
    @POST("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/checkouts/order_transaction")
    suspend fun addOrderTransactionV2(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String, @Body createOrderTransactionRequest: CreateOrderTransactionRequest?): Response<OrderResponse>

    /**
     * 決済設定を適用する
     *
     * @param shopId
     * @param checkoutSessionId
     * @param appliCreateOrderTransactionRequest
     * @return [Response]<[AppliOrderResponse]>
     */
    @POST("appli_cart/v1/shops/{shop_id}/checkout_sessions/{checkout_session_id}/checkouts/order_transaction")
    suspend fun addOrderTransactionAppliV1(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String, @Body appliCreateOrderTransactionRequest: AppliCreateOrderTransactionRequest?): Response<AppliOrderResponse>

    /**
     * 配送業者連携の決済タイプを指定する
     * 配送業者連携の決済タイプを指定します。
     *
     * @param shopId
     * @param checkoutSessionId
     * @param createCarrierOrderTransactionRequest
     * @return [Response]<[CarrierOrderParamsResponse]>
     */
    @POST("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/checkouts/carrier_order_transaction")
    suspend fun addCarrierOrderTransactionV2(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String, @Body createCarrierOrderTransactionRequest: CreateCarrierOrderTransactionRequest?): Response<CarrierOrderParamsResponse>

    /**
     * 配送業者連携の決済タイプを指定する
     * 配送業者連携の決済タイプを指定します。
     *
     * @param shopId
     * @param checkoutSessionId
     * @param appliCreateCarrierOrderTransactionRequest
     * @return [Response]<[CarrierOrderParamsResponse]>
     */
    @POST("appli_cart/v1/shops/{shop_id}/checkout_sessions/{checkout_session_id}/checkouts/carrier_order_transaction")
    suspend fun addCarrierOrderTransactionAppliV1(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String, @Body appliCreateCarrierOrderTransactionRequest: AppliCreateCarrierOrderTransactionRequest?): Response<CarrierOrderParamsResponse>

    /**
     * 3Dセキュア認証（リダイレクト型）のURLを作成
     * 3Dセキュア認証（リダイレクト型）のURLを作成します。
     *
     * @param shopId
     * @param checkoutSessionId
     * @param createThreeDSecureRedirectUrlRequest
     * @return [Response]<[ThreeDSecureRedirectUrlResponse]>
     */
    @POST("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/checkouts/tds_creditcard_order_transaction")
    suspend fun createThreeDSecureRedirectUrlV2(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String, @Body createThreeDSecureRedirectUrlRequest: CreateThreeDSecureRedirectUrlRequest?): Response<ThreeDSecureRedirectUrlResponse>

    /**
     * 3Dセキュア認証（リダイレクト型）のURLを作成
     * 3Dセキュア認証（リダイレクト型）のURLを作成します。
     *
     * @param shopId
     * @param checkoutSessionId
     * @param appliCreateThreeDSecureRedirectUrlRequest
     * @return [Response]<[ThreeDSecureRedirectUrlResponse]>
     */
    @POST("appli_cart/v1/shops/{shop_id}/checkout_sessions/{checkout_session_id}/checkouts/tds_creditcard_order_transaction")
    suspend fun createThreeDSecureRedirectUrlAppliV1(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String, @Body appliCreateThreeDSecureRedirectUrlRequest: AppliCreateThreeDSecureRedirectUrlRequest?): Response<ThreeDSecureRedirectUrlResponse>

    /**
     * チェックアウト情報を取得
     * チェックアウト情報を取得します。
     *
     * @param shopId
     * @param checkoutSessionId
     * @return [Response]<[CheckoutResponse]>
     */
    @GET("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/checkouts")
    suspend fun getCheckoutV2(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String): Response<CheckoutResponse>

    /**
     * チェックアウト情報を取得
     * チェックアウト情報を取得します。
     *
     * @param shopId
     * @param checkoutSessionId
     * @return [Response]<[CheckoutResponse]>
     */
    @GET("appli_cart/v1/shops/{shop_id}/checkout_sessions/{checkout_session_id}/checkouts")
    suspend fun getCheckoutAppliV1(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String): Response<CheckoutResponse>

    /**
     * チェックアウト情報を更新
     *
     * @param shopId
     * @param checkoutSessionId
     * @param checkoutPut
     * @return [Response]<[CheckoutResponse]>
     */
    @PUT("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/checkouts")
    suspend fun putCheckoutV2(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String, @Body checkoutPut: CheckoutPut): Response<CheckoutResponse>

    /**
     * チェックアウト情報を更新
     *
     * @param shopId
     * @param checkoutSessionId
     * @param appliCheckoutPut
     * @return [Response]<[CheckoutResponse]>
     */
    @PUT("appli_cart/v1/shops/{shop_id}/checkout_sessions/{checkout_session_id}/checkouts")
    suspend fun putCheckoutAppliV1(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String, @Body appliCheckoutPut: AppliCheckoutPut): Response<CheckoutResponse>

    /**
     * 支払い方法の一覧を取得
     * 支払い方法の一覧とその支払い可能かどうかを返します。
     *
     * @param shopId
     * @param checkoutSessionId
     * @return [Response]<[AvailablePaymentMethodsResponse]>
     */
    @GET("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/checkouts/payment_methods")
    suspend fun getPaymentMethodsV2(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String): Response<AvailablePaymentMethodsResponse>

    /**
     * 支払い方法一覧取得
     * 支払い方法の一覧とその支払い可能かどうかを返します。
     *
     * @param shopId
     * @param checkoutSessionId
     * @return [Response]<[AppliAvailablePaymentMethodsResponse]>
     */
    @GET("appli_cart/v1/shops/{shop_id}/checkout_sessions/{checkout_session_id}/checkouts/payment_methods")
    suspend fun getPaymentMethodsAppliV1(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String): Response<AppliAvailablePaymentMethodsResponse>

    /**
     * クーポンを適用する
     * クーポンを適用します
     *
     * @param shopId
     * @param checkoutSessionId
     * @param createCheckoutDiscountRequest
     * @return [Response]<[CheckoutResponse]>
     */
    @POST("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/checkouts/discounts")
    suspend fun addDiscountV2(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String, @Body createCheckoutDiscountRequest: CreateCheckoutDiscountRequest?): Response<CheckoutResponse>

    /**
     * クーポンを適用する
     * クーポンを適用します
     *
     * @param shopId
     * @param checkoutSessionId
     * @param createCheckoutDiscountRequest
     * @return [Response]<[CheckoutResponse]>
     */
    @POST("appli_cart/v1/shops/{shop_id}/checkout_sessions/{checkout_session_id}/checkouts/discounts")
    suspend fun addDiscountAppliV1(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String, @Body createCheckoutDiscountRequest: CreateCheckoutDiscountRequest?): Response<CheckoutResponse>

    /**
     * クーポンを削除
     * クーポンを削除します
     *
     * @param shopId
     * @param checkoutSessionId
     * @param couponCode
     * @return [Response]<[CheckoutResponse]>
     */
    @DELETE("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/checkouts/discounts/{coupon_code}")
    suspend fun deleteDiscountV2(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String, @Path("coupon_code") couponCode: String): Response<CheckoutResponse>

    /**
     * クーポンを削除
     * クーポンを削除します
     *
     * @param shopId
     * @param checkoutSessionId
     * @param couponCode
     * @return [Response]<[CheckoutResponse]>
     */
    @DELETE("appli_cart/v1/shops/{shop_id}/checkout_sessions/{checkout_session_id}/checkouts/discounts/{coupon_code}")
    suspend fun deleteDiscountAppliV1(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String, @Path("coupon_code") couponCode: String): Response<CheckoutResponse>

    /**
     * 利用可能な配送方法一覧を取得
     * 利用可能な配送方法一覧を取得します。
     *
     * @param shopId
     * @param checkoutSessionId
     * @param prefecture
     * @param country
     * @return [Response]<[AvailableShippingMethodsResponse]>
     */
    @GET("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/checkouts/shipping_methods")
    suspend fun getShippingMethodsV2(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String, @Query("prefecture") prefecture: String?, @Query("country") country: String?): Response<AvailableShippingMethodsResponse>

    /**
     * 配送方法一覧取得
     * 利用可能な配送方法一覧を取得します。
     *
     * @param shopId
     * @param checkoutSessionId
     * @param prefecture
     * @param country
     * @return [Response]<[AvailableShippingMethodsResponse]>
     */
    @GET("appli_cart/v1/shops/{shop_id}/checkout_sessions/{checkout_session_id}/checkouts/shipping_methods")
    suspend fun getShippingMethodsAppliV1(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String, @Query("prefecture") prefecture: String?, @Query("country") country: String?): Response<AvailableShippingMethodsResponse>

    /**
     * Amazon Payの設定を取得
     * クライアント側でAmazon Payの決済ボタン、ウォレットを描画するのに必要なconfigパラメータセットを返します
     *
     * @param shopId
     * @param checkoutSessionId
     * @param commit 注文確定コールの場合はcommit=trueとしてください。
     * @return [Response]<[AmazonPayOrderParamsResponse]>
     */
    @GET("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/checkouts/payment_methods/amazon_pay_order_params")
    suspend fun getAmazonPayOrderParamsV2(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String, @Query("commit") commit: Boolean?): Response<AmazonPayOrderParamsResponse>

    /**
     * Amazon Payの決済を作成
     * Amazon Payの決済を作成してリダイレクトURLを返します。
     *
     * @param shopId
     * @param checkoutSessionId
     * @param createAmazonPayOrderTransactionRequest
     * @return [Response]<[AmazonPayRedirectUrlResponse]>
     */
    @POST("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/checkouts/amazon_pay_order_transaction")
    suspend fun addAmazonPayOrderTransactionV2(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String, @Body createAmazonPayOrderTransactionRequest: CreateAmazonPayOrderTransactionRequest?): Response<AmazonPayRedirectUrlResponse>

    /**
     * 抽選の申込情報を追加
     *
     * @param shopId
     * @param checkoutSessionId
     * @param createLotteryApplicationRequest
     * @return [Response]<[LotteryApplicationResponse]>
     */
    @POST("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/checkouts/lottery_application")
    suspend fun addLotteryApplicationV1(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String, @Body createLotteryApplicationRequest: CreateLotteryApplicationRequest?): Response<LotteryApplicationResponse>

    /**
     * PayPalの設定を取得
     * クライアント側でPayPalの決済ボタン、ウォレットを描画するのに必要なconfigパラメータセットを返します
     *
     * @param shopId
     * @param checkoutSessionId
     * @param commit 注文確定コールの場合はcommit=trueとしてください。
     * @return [Response]<[PayPalOrderParamsResponse]>
     */
    @GET("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/checkouts/payment_methods/paypal_order_params")
    suspend fun getPayPalOrderParamsV2(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String, @Query("commit") commit: Boolean?): Response<PayPalOrderParamsResponse>

    /**
     * 利用可能な配送地域リスト取得
     * 利用可能な配送地域一覧を取得します。
     *
     * @param shopId
     * @param checkoutSessionId
     * @param prefecture
     * @param country
     * @return [Response]<[AvailableShippingLinesResponse]>
     */
    @GET("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/checkouts/available_shipping_lines")
    suspend fun getAvailableShippingLinesV2(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String, @Query("prefecture") prefecture: String?, @Query("country") country: String?): Response<AvailableShippingLinesResponse>

    /**
     * 配送地域リスト取得
     * 利用可能な配送地域一覧を取得します。
     *
     * @param shopId
     * @param checkoutSessionId
     * @param prefecture
     * @param country
     * @return [Response]<[AvailableShippingLinesResponse]>
     */
    @GET("appli_cart/v1/shops/{shop_id}/checkout_sessions/{checkout_session_id}/checkouts/available_shipping_lines")
    suspend fun getAvailableShippingLinesAppliV1(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String, @Query("prefecture") prefecture: String?, @Query("country") country: String?): Response<AvailableShippingLinesResponse>

    /**
     * テイクアウトの予約可能時間を取得
     * テイクアウトの予約可能時間を取得します。
     *
     * @param shopId
     * @param checkoutSessionId
     * @return [Response]<[TakeoutReservationTimesResponse]>
     */
    @GET("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/checkouts/takeout_reservation_times")
    suspend fun getTakeoutReservationTimesV2(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String): Response<TakeoutReservationTimesResponse>
}
