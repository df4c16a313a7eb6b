/*
 * Turns Firebase Remote Config's task-based fetch and activate into one suspending call that
 * returns a Boolean. The fetch task's complete listener starts activation only when the fetch
 * succeeded. Activation's outcome, or a cancellation of either task, resumes the coroutine. The
 * two public entry points differ only in the cache expiration passed to fetch.
 */
package app.config2

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class RemoteConfigFetcher(
    private val remoteConfig: FirebaseRemoteConfig,
) {

    /**
     * A cache expiration of zero treats any cached values as stale, so the fetch goes to the
     * server.
     */
    suspend fun forceFetchAndActivate() = fetchAndActivate(0)

    // Resumes with true only when both the fetch and the activation succeed.
    private suspend fun fetchAndActivate(cacheExpirationTimeInSec: Long): Boolean {
        return suspendCancellableCoroutine { continuation ->
            remoteConfig.fetch(cacheExpirationTimeInSec)
                .addOnCompleteListener { fetchTask ->
                    if (fetchTask.isSuccessful) {
                        remoteConfig.activate()
                            .addOnCompleteListener(ActivateCompleteListener(continuation))
                            .addOnCanceledListener(ActivateCanceledListener(continuation))
                    } else {
                        // A failed fetch resumes false without activating, so the previously
                        // active values stay in effect.
                        continuation.resume(false)
                    }
                }
                .addOnCanceledListener(FetchCanceledListener(continuation))
        }
    }

    private fun getMinimumFetchInterval() =
        remoteConfig.info.configSettings.minimumFetchIntervalInSeconds

    /**
     * Passes the configured minimum fetch interval, so a fetch made within that window is served
     * from the cache rather than the server.
     */
    suspend fun fetchIfStale() = fetchAndActivate(getMinimumFetchInterval())

    fun getLastFetchTimeMillis(): Long = remoteConfig.info.fetchTimeMillis

    private class FetchCanceledListener(private val continuation: CancellableContinuation<Boolean>) :
        OnCanceledListener {
        override fun onCanceled() {
            // The isActive check keeps this listener from resuming a continuation that is already
            // resumed or cancelled, since a second resume throws.
            if (continuation.isActive) continuation.resume(false)
        }
    }

    private class ActivateCanceledListener(private val continuation: CancellableContinuation<Boolean>) :
        OnCanceledListener {
        override fun onCanceled() {
            if (continuation.isActive) continuation.resume(false)
        }
    }

    private class ActivateCompleteListener(private val continuation: CancellableContinuation<Boolean>) :
        OnCompleteListener<Boolean> {
        override fun onComplete(activateTask: Task<Boolean>) {
            // Only the task's success is reported; the Boolean result of activate() itself is
            // ignored.
            continuation.resume(activateTask.isSuccessful)
        }
    }
}
