package app.net.interceptor

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks every request so that no cached response answers it: the API's data is always fetched
 * from the server.
 */
class NoCacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .cacheControl(CacheControl.FORCE_NETWORK)
            .build()
        return chain.proceed(request)
    }
}
