/*
 * Retrofit endpoint posting a log map as the body; Completable reports only success or error.
 */
package `in`.thebase.base.infra.datastore.api

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.POST

interface BaseApiTrackService {
    @POST("/native")
    fun sendLog(@Body params: @JvmSuppressWildcards Map<String, Any?>): Completable
}
