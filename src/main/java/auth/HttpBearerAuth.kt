package auth

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds "Authorization: <Schema> <token>" to each request that has none yet, once a token is set.
 */
class HttpBearerAuth(private var schema: String = "", private var bearerToken: String = "") : Interceptor {

    fun setBearerToken(bearerToken: String) {
        this.bearerToken = bearerToken
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (bearerToken.isNotBlank() && request.header("Authorization") == null) {
            request = request.newBuilder()
                .addHeader("Authorization", "${schema.replaceFirstChar { it.uppercase() }} $bearerToken".trim())
                .build()
        }
        return chain.proceed(request)
    }
}
