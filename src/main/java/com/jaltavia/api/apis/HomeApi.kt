/*
 * Retrofit interface that posts a HomeAllRequest body; the suspend call returns the whole
 * Response, and callers check its status themselves.
 */
package com.jaltavia.api.apis

import com.jaltavia.api.models.HomeAll200Response
import com.jaltavia.api.models.HomeAllRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface HomeApi {

    /**
     * The home contents named in the request.
     *
     */
    @POST("v2/home/all")
    suspend fun homeAll(@Body homeAllRequest: HomeAllRequest): Response<HomeAll200Response>

}
