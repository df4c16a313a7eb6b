/*
 * The worker sends the "token" input to the repository and records the outcome in prefs. The
 * status is first marked as failed and only switched to succeeded when the update returns true.
 * Errors are turned into false, so the Single never fails; it ends with either success() or
 * failure().
 */
package `in`.thebase.base.contents_external.firebase

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.data.FcmTokenRepository
import io.reactivex.Single
import prefs.AppPrefs

class TokenWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val repository: FcmTokenRepository,
    private val prefManager: AppPrefs) : RxWorker(context, workerParams) {
    companion object {
        /**
         * Every error maps to false, so it ends as failure() rather than an error signal.
         */
        private fun onErrorFalse(it: Throwable): Boolean {
            return false
        }

        /**
         * On true, marks the token as set and returns success(). On false, resets the status and
         * returns failure().
         */
        private fun handleResult(worker: TokenWorker, success: Boolean): ListenableWorker.Result {
            return if (success) {
                worker.prefManager.markSetFcmTokenSucceeded()
                ListenableWorker.Result.success()
            } else {
                worker.prefManager.markSetFcmTokenFailed()
                ListenableWorker.Result.failure()
            }
        }
    }



    override fun createWork(): Single<ListenableWorker.Result> {
        // When the "token" input is missing, it returns failure() without touching prefs.
        val token: String? = inputData.getString("token")
        return if (token != null) {
            // Marked failed before the request, so an interrupted run leaves the status as failed.
            prefManager.markSetFcmTokenFailed()

            val mapper: (Boolean) -> ListenableWorker.Result = { success: Boolean -> handleResult(this, success) }

            repository.updateToken(token)
                .onErrorReturn { e -> onErrorFalse(e) }
                .map { o -> mapper(o) }
        } else {
            // With no token, prefs are left untouched.
            Single.just(ListenableWorker.Result.failure())
        }
    }
}
