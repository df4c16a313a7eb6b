/*
 * Declares the Retrofit call for the country list, in a web_cart/v2 form and an appli_cart/v1
 * form.
 */
package com.jaltavia.cart.apis

import com.jaltavia.cart.models.CountriesResponse
import retrofit2.Response
import retrofit2.http.GET

/**
 * Neither call takes a shop id or any other parameter.
 */
interface CountriesApi {
    /**
     * 国リスト取得
     * 国リストを返します
     *
     * @return [Response]<[CountriesResponse]>
     */
    @GET("web_cart/v2/countries")
    suspend fun getCountriesV2(): Response<CountriesResponse>

    /**
     * 国リスト取得
     * 国リストを返します
     *
     * @return [Response]<[CountriesResponse]>
     */
    @GET("appli_cart/v1/countries")
    suspend fun getCountriesAppliV1(): Response<CountriesResponse>
}
