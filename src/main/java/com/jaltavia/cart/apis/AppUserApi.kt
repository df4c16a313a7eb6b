/*
 * Declares three Retrofit suspend POST calls under appli_cart/v1/app_users that create an account,
 * a customer or an inherit code. Each returns the raw Response, so callers check the HTTP status
 * and a possibly null body themselves.
 */
package com.jaltavia.cart.apis

import com.jaltavia.cart.models.AppUserAccountResponse
import com.jaltavia.cart.models.CreateAppUserAccount
import com.jaltavia.cart.models.CreateAppUserCustomer
import com.jaltavia.cart.models.CustomerResponse
import com.jaltavia.cart.models.InheritCode
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AppUserApi {

    /**
     * @see retrofit2.http.POST
     */
    @POST("appli_cart/v1/app_users/account")
    suspend fun createAppUserAccountAppliV1(@Body createAppUserAccount: CreateAppUserAccount): Response<AppUserAccountResponse>

    /**
     * @see retrofit2.http.POST
     */
    @POST("appli_cart/v1/app_users/customer")
    suspend fun createAppUserCustomerAppliV1(@Body createAppUserCustomer: CreateAppUserCustomer): Response<CustomerResponse>

    /**
     * @see retrofit2.http.POST
     */
    @POST("appli_cart/v1/app_users/inherit_code")
    suspend fun createAppliInheritCodeAppliV1(): Response<InheritCode>
}
