/*
 * Declares one Retrofit GET for the appli_cart error code mappers, returning HTTP errors inside
 * Response instead of throwing them.
 */
package com.jaltavia.cart.apis

import com.jaltavia.cart.models.ErrorCodeMappersResponse
import retrofit2.Response
import retrofit2.http.GET

interface ErrorCodeMapperApi {

    /**
     * get error_code_mappers
     * [appli_cart]
     *
     */
    @GET("appli_cart/v1/error_code_mappers")
    suspend fun getErrorCodeMappersAppliV1(
    ): Response<ErrorCodeMappersResponse>

}
