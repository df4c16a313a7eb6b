package com.jaltavia.api.apis

import com.jaltavia.api.models.RecommendItems200Response
import com.jaltavia.api.models.RecommendItemsRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RecommendApi {

    /**
     * Items recommended for a category and the items given.
     *
     */
    @POST("v2/recommend/items")
    suspend fun recommendItems(@Body recommendItemsRequest: RecommendItemsRequest): Response<RecommendItems200Response>

}
