/*
 * Sends a tracking log for the given parameters off the calling thread, subscribing and receiving
 * callbacks on the RxJava IO scheduler.
 */
package `in`.thebase.base.infra.repository

import app.track.TrackLogSender
import io.reactivex.schedulers.Schedulers

class EventTracker
    constructor(
        private val trackClient: TrackLogSender,
    ) {
        fun trackEvent(params: Map<String, Any?>) {
            // 送信結果とエラーは無視する
            trackClient
                .sendTrackLog(params)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({}, {})
        }
    }
