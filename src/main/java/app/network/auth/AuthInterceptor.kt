/*
 * Adds an Authorization header to OkHttp requests that lack one, built from the stored token with
 * an optional scheme in front; intercept decides and buildAuthorizationValue composes the value.
 */
package app.network.auth

import java.io.IOException
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private var schema: String = "",
    private var bearerToken: String = ""
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // A header set by the caller is kept as is, and a blank token sends the request unchanged.
        if (request.header("Authorization") == null && !bearerToken.isBlank()) {
            request = request.newBuilder()
                .header("Authorization", buildAuthorizationValue())
                .build()
        }
        return chain.proceed(request)
    }

    private fun buildAuthorizationValue(): String {
        // Example: schema "BEARER" with token "abc" gives "Bearer abc", while a blank schema sends
        // just "abc".
        return if (schema.isBlank()) bearerToken else normalizeScheme() + " " + bearerToken
    }

    // A "bearer" scheme in any casing is written as "Bearer"; other schemes are sent unchanged.
    private fun normalizeScheme(): String {
        val normalized = schema.lowercase(Locale.ROOT)

        return if (normalized == "bearer") "Bearer" else schema
    }
}
