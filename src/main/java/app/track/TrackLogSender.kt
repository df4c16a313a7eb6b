/*
 * Sends a tracking payload by passing the map to sendLog and returning its Completable unchanged.
 */
package app.track

import `in`.thebase.base.infra.datastore.api.BaseApiTrackService
import io.reactivex.Completable

class TrackLogSender(private val baseApiTrackService: BaseApiTrackService) {

    fun sendTrackLog(params: Map<String, Any?>): Completable = baseApiTrackService.sendLog(params)
}
