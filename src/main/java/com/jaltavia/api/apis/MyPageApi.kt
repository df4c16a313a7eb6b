/*
 * Retrofit interface for My page: one suspend POST whose body is the shared AppliCommons,
 * returning the raw Response for callers to check.
 */
package com.jaltavia.api.apis

import com.jaltavia.api.models.AppliCommons
import com.jaltavia.api.models.BnplUsage200Response
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MyPageApi {

    /**
     * The BNPL usage shown on My page.
     *
     */
    @POST("v2/my_page/bnpl_usage")
    suspend fun bnplUsage(@Body appliCommons: AppliCommons): Response<BnplUsage200Response>

}
