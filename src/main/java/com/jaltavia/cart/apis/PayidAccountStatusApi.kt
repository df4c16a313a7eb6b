/*
 * Declares Retrofit POST calls that ask whether a payid account can be registered, sending a
 * SearchPayIdAccountCanRegister body.
 */
package com.jaltavia.cart.apis

import com.jaltavia.cart.models.SearchPayIdAccountCanRegister
import com.jaltavia.cart.models.SearchPayIdAccountCanRegisterResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Both methods share body and response types and differ only in path family; neither takes a shop
 * or session id.
 */
interface PayidAccountStatusApi {

    /**
     * post can_register
     * [appli_cart]
     *
     */
    @POST("appli_cart/v1/payid/account/can_register")
    suspend fun searchPayIdAccountCanRegisterAppliV1(
        @Body searchPayIdAccountCanRegister: SearchPayIdAccountCanRegister?
    ): Response<SearchPayIdAccountCanRegisterResponse>

    /**
     * post can_register
     * [web_cart]
     *
     */
    @POST("web_cart/v2/payid/account/can_register")
    suspend fun searchPayIdAccountCanRegisterV2(
        @Body searchPayIdAccountCanRegister: SearchPayIdAccountCanRegister?
    ): Response<SearchPayIdAccountCanRegisterResponse>

}
