package com.jaltavia.api.apis

import com.jaltavia.api.models.AppUsersLogin200Response
import com.jaltavia.api.models.AppUsersLoginRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AppUserApi {

    /**
     * Exchanges an inherit code for a pay session id.
     *
     */
    @POST("v2/app_users/login")
    suspend fun appUsersLogin(@Body appUsersLoginRequest: AppUsersLoginRequest): Response<AppUsersLogin200Response>

}
