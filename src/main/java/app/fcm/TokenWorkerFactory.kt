/*
 * Supplies WorkManager with TokenWorker instances that carry the token repository and preferences,
 * which a plain reflective constructor call could not pass.
 */
package app.fcm

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.data.FcmTokenRepository
import prefs.AppPrefs
import `in`.thebase.base.contents_external.firebase.TokenWorker

class TokenWorkerFactory(
    private val repository: FcmTokenRepository,
    private val prefManager: AppPrefs
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // WorkManager passes the worker's fully qualified class name, so the match is on that
        // string.
        return if (workerClassName == TokenWorker::class.java.name) {
            TokenWorker(appContext, workerParameters, repository, prefManager)
        } else {
            // Returning null lets WorkManager fall back to its default reflective creation for any
            // other worker class.
            null
        }
    }
}
