/*
 * Declares the Retrofit calls for sign-out, order history detail, payment and shipping options,
 * shop law data, buyer inquiries and the terms of service. Every form-encoded POST ends with a
 * params map that Retrofit appends as extra fields without encoding them again, so callers must
 * pass values that are already URL-encoded. Most calls return an RxJava Single, while getLaw
 * suspends and returns its body directly.
 */
package `in`.thebase.base.api

import `in`.thebase.base.api.responses.responsev1.InquiryResponse
import `in`.thebase.base.api.responses.responsev1.LawResponse
import `in`.thebase.base.api.responses.responsev1.OrderHistoryDetailContentResponse
import `in`.thebase.base.api.responses.responsev1.PaymentMethodAndShippingResponse
import `in`.thebase.base.api.responses.responsev1.SignOutResponse
import `in`.thebase.base.api.responses.responsev1.TermsOfServiceResponse
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BaseApiV1Service {

    @FormUrlEncoded
    @POST("/v2/payment_base_accounts/sign_out")
    fun signOut(
            @FieldMap(encoded = true) params: Map<String, String>
    ): Single<SignOutResponse>

    @FormUrlEncoded
    @POST("/v2/order_histories/detail")
    fun getOrderHistoryDetail(
            @Field("order_unique_key") orderUniqueKey: String,
            @FieldMap(encoded = true) params: Map<String, String>
    ): Single<OrderHistoryDetailContentResponse>

    @FormUrlEncoded
    @POST("/v2/shops/get_payment_methods_and_shipping")
    fun getPaymentMethodAndShipping(
            @Field("item_id") itemId: String? = null,
            @Field("available_bnpl_user") availableBnplUser: Boolean,
            @FieldMap(encoded = true) params: Map<String, String>
    ): Single<PaymentMethodAndShippingResponse>

    /**
     * Because this is a suspend function, it must run inside a coroutine, and failures are thrown
     * instead of being delivered through a Single.
     */
    @GET("/v2/shops/get_law")
    suspend fun getLaw(
            @Query("shop_id") shopId: String): LawResponse

    @FormUrlEncoded
    @POST("/inquiries/inquiry_for_buyer")
    fun sendInquiryForBase(
            @Field("name") name: String,
            @Field("mail_address") mailAddress: String,
            @Field("inquiry") inquiry: String,
            @Field("ticket_id") ticketId: String,
            @FieldMap(encoded = true) params: Map<String, String>
    ): Single<InquiryResponse>

    @GET("/abouts/get_agreement")
    fun getTermsOfServiceResponse(): Single<TermsOfServiceResponse>
}
