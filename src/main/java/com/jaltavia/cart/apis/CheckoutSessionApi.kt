/*
 * Declares the Retrofit calls that create, recover and read checkout sessions and link or unlink
 * an authenticated account, under web_cart/v2 and appli_cart/v1. Creating a cart and recovering
 * one with a RecoveryTicket take only the shop id. Every other call names an existing session by
 * checkout_session_id in the path. The authenticated_account calls post Amazon Pay, PayPal, PayID
 * or new-PayID data to a session, and a DELETE on that same path is the reverse. Amazon Pay,
 * PayPal and recovery exist only under web_cart/v2.
 */
package com.jaltavia.cart.apis

import com.jaltavia.cart.models.AmazonPaymentRequest
import com.jaltavia.cart.models.AppliAddCheckoutSessionRequest
import com.jaltavia.cart.models.AppliCheckoutSession
import com.jaltavia.cart.models.AppliCheckoutSessionResponse
import com.jaltavia.cart.models.AppliRegisterPayIdAccountRequest
import com.jaltavia.cart.models.CartWithCustomerTokenResponse
import com.jaltavia.cart.models.CheckoutAmazonPayAuthorizedResponse
import com.jaltavia.cart.models.CheckoutPayPalAuthorizedResponse
import com.jaltavia.cart.models.CheckoutPayidAuthorizedResponse
import com.jaltavia.cart.models.CheckoutSessionResponse
import com.jaltavia.cart.models.LogoutResponse
import com.jaltavia.cart.models.NewCart
import com.jaltavia.cart.models.PayIDAuthorizationCodeBack
import com.jaltavia.cart.models.PayPalOrderId
import com.jaltavia.cart.models.RecoveryTicket
import com.jaltavia.cart.models.RegisterPayIdAccount
import com.jaltavia.cart.models.RegisterPayIdAccountResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CheckoutSessionApi {
    /**
     * 新しいカートを作成
     * 新しいカートを作成します。<br />
     *
     * @param shopId
     * @param newCart
     * @return [Response]<[CartWithCustomerTokenResponse]>
     */
    @POST("web_cart/v2/shops/{shop_id}/checkout_sessions")
    suspend fun addCheckoutSessionV2(@Path("shop_id") shopId: String, @Body newCart: NewCart): Response<CartWithCustomerTokenResponse>

    /**
     * 新しいカートを作成
     * 新しいカートを作成します。<br />
     *
     * @param shopId
     * @param appliAddCheckoutSessionRequest
     * @return [Response]<[AppliCheckoutSession]>
     */
    @POST("appli_cart/v1/shops/{shop_id}/checkout_sessions")
    suspend fun addCheckoutSessionAppliV1(@Path("shop_id") shopId: String, @Body appliAddCheckoutSessionRequest: AppliAddCheckoutSessionRequest): Response<AppliCheckoutSession>

    /**
     * セッションを再開(復帰)する
     *
     * @param shopId
     * @param recoveryTicket
     * @return [Response]<[CartWithCustomerTokenResponse]>
     */
    @POST("web_cart/v2/shops/{shop_id}/checkout_sessions/recover")
    suspend fun recoverCheckoutSessionV2(@Path("shop_id") shopId: String, @Body recoveryTicket: RecoveryTicket): Response<CartWithCustomerTokenResponse>

    /**
     * Amazon Pay認証完了
     * Amazon Pay認証完了のコールバックを受けた際に認証コードと共にcheckout_sessionを更新するAPIです。
     *
     * @param shopId
     * @param checkoutSessionId
     * @param amazonPaymentRequest
     * @return [Response]<[CheckoutAmazonPayAuthorizedResponse]>
     */
    @POST("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/authenticated_account/amazon_pay")
    suspend fun setAmazonPayV2(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String, @Body amazonPaymentRequest: AmazonPaymentRequest): Response<CheckoutAmazonPayAuthorizedResponse>

    /**
     * PayPalの認証コードから購入者のPayPal情報を取得する
     *
     * @param shopId
     * @param checkoutSessionId
     * @param payPalOrderId
     * @return [Response]<[CheckoutPayPalAuthorizedResponse]>
     */
    @POST("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/authenticated_account/paypal")
    suspend fun setPayPalV2(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String, @Body payPalOrderId: PayPalOrderId): Response<CheckoutPayPalAuthorizedResponse>

    /**
     * PayIDの情報を設定
     * PayIDの情報を設定しセッションを更新して、認証済みアカウントを取得します。
     *
     * @param shopId
     * @param checkoutSessionId
     * @param payIDAuthorizationCodeBack
     * @return [Response]<[CheckoutPayidAuthorizedResponse]>
     */
    @POST("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/authenticated_account/payid")
    suspend fun setPayIDV2(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String, @Body payIDAuthorizationCodeBack: PayIDAuthorizationCodeBack): Response<CheckoutPayidAuthorizedResponse>

    /**
     * PayIDの情報を設定
     * PayIDの情報を設定しセッションを更新して、認証済みアカウントを取得します。
     *
     * @param shopId 対象店舗のID
     * @param checkoutSessionId チェックアウトセッションのID
     * @return [Response]<[CheckoutPayidAuthorizedResponse]>
     */
    @POST("appli_cart/v1/shops/{shop_id}/checkout_sessions/{checkout_session_id}/authenticated_account/payid")
    suspend fun setPayIDAppliV1(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String, @Body appliRegisterPayIdAccountRequest: AppliRegisterPayIdAccountRequest): Response<CheckoutPayidAuthorizedResponse>

    /**
     * 新しいPayIDアカウントを登録
     * 新しいPayIDアカウントを登録しセッションを更新して、認証済みアカウントを取得します。
     *
     * @param shopId
     * @param checkoutSessionId
     * @param registerPayIdAccount
     * @return [Response]<[RegisterPayIdAccountResponse]>
     */
    @POST("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/authenticated_account/new_payid")
    suspend fun addPayIdAccountV2(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String, @Body registerPayIdAccount: RegisterPayIdAccount): Response<RegisterPayIdAccountResponse>

    /**
     * 新しいPayIDアカウントを登録
     * 新しいPayIDアカウントを登録しセッションを更新して、認証済みアカウントを取得します。
     *
     * @param shopId 対象店舗のID
     * @param checkoutSessionId チェックアウトセッションのID
     * @return [Response]<[RegisterPayIdAccountResponse]>
     */
    @POST("appli_cart/v1/shops/{shop_id}/checkout_sessions/{checkout_session_id}/authenticated_account/new_payid")
    suspend fun addPayIdAccountAppliV1(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String, @Body registerPayIdAccount: RegisterPayIdAccount): Response<RegisterPayIdAccountResponse>

    /**
     * 認証をリセットする
     * ログインユーザーのアカウント情報を外し、匿名のcheckout_sessionを取得します。
     *
     * @param shopId
     * @param checkoutSessionId
     * @return [Response]<[LogoutResponse]>
     */
    @DELETE("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}/authenticated_account")
    suspend fun unlinkAuthenticateV2(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String): Response<LogoutResponse>

    /**
     * 認証をリセットする
     * ログインユーザーのアカウント情報を外し、匿名のcheckout_sessionを取得します。
     *
     * @param shopId 対象店舗のID
     * @param checkoutSessionId チェックアウトセッションのID
     * @return [Response]<[LogoutResponse]>
     */
    @DELETE("appli_cart/v1/shops/{shop_id}/checkout_sessions/{checkout_session_id}/authenticated_account")
    suspend fun unlinkAuthenticateAppliV1(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String): Response<LogoutResponse>

    /**
     * カート情報を取得
     * カート情報を取得します。<br />
     *
     * @param shopId
     * @param checkoutSessionId
     * @return [Response]<[CheckoutSessionResponse]>
     */
    @GET("web_cart/v2/shops/{shop_id}/checkout_sessions/{checkout_session_id}")
    suspend fun viewCheckoutSessionV2(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String): Response<CheckoutSessionResponse>

    /**
     * カート情報を取得
     * カート情報を取得します。<br />
     *
     * @param shopId
     * @param checkoutSessionId
     * @return [Response]<[AppliCheckoutSessionResponse]>
     */
    @GET("appli_cart/v1/shops/{shop_id}/checkout_sessions/{checkout_session_id}")
    suspend fun viewCheckoutSessionAppliV1(@Path("shop_id") shopId: String, @Path("checkout_session_id") checkoutSessionId: String): Response<AppliCheckoutSessionResponse>
}
