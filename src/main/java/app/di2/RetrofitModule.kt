/*
 * Builds the Retrofit instance from the given OkHttpClient, base URL and Gson.
 */
package app.di2

import app.net.retrofit.ResponseBaseCallAdapterFactory
import app.net.retrofit.RxErrorCallAdapterFactory
import app.dravilia.WebUrls
import com.google.gson.Gson
import `in`.thebase.base.api.EnumRetrofitConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitModule {

    /**
     * Retrofit tries call adapter factories in registration order, so RxErrorCallAdapterFactory
     * goes first; Gson's factory takes every body type, so EnumRetrofitConverterFactory serves
     * only conversions Gson lacks.
     */
    fun providesRetrofit(
        baseApiWebUrls: WebUrls,
        client: OkHttpClient,
        gson: Gson
    ): Retrofit = Retrofit.Builder()
        .client(client)
        .baseUrl(baseApiWebUrls.baseUrl())
        .addCallAdapterFactory(RxErrorCallAdapterFactory.create())
        .addCallAdapterFactory(ResponseBaseCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addConverterFactory(EnumRetrofitConverterFactory())
        .build()
}
