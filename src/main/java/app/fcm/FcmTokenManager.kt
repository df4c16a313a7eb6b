/*
 * Keeps the device's FCM token in step with the server through chained RxJava calls. A sync
 * deletes the Firebase token and, if a token was stored, removes it remotely first; then a new
 * token is fetched, saved in AppPrefs and sent to the repository. Each step sets its AppPrefs
 * delete or set flag to failed up front, and only the successful end of a branch flips it to
 * succeeded, so an error or dropped subscription leaves it failed. A separate path hands a token
 * to TokenWorker through WorkManager.
 */
package app.fcm

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.data.FcmTokenRepository
import app.deeplink.AppLog
import prefs.AppPrefs
import com.google.firebase.messaging.FirebaseMessaging
import `in`.thebase.base.contents_external.firebase.TokenWorker
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException

class FcmTokenManager(
    private val repository: FcmTokenRepository,
    private val prefManager: AppPrefs
) {

    /**
     * Each subscription gets a fresh thread, but subscribeOn only moves the create or repository
     * call; the Firebase results arrive on the Task listener's thread.
     */
    private val ioScheduler = Schedulers.newThread()

    fun syncFcmPermission(compositeDisposable: CompositeDisposable) {
        // Marked failed before any work, so the flag only ends up succeeded along the branches
        // below that reach it.
        prefManager.markDeleteFcmTokenFailed()
        compositeDisposable.add(
            isFcmAvailable()
                .subscribeOn(ioScheduler)
                .subscribe(
                    { available ->
                        if (available) {
                            // A stored token means one was registered earlier, so it is removed
                            // from the server before a new one is requested.
                            val token = loadStoredToken()
                            if (token.isNullOrEmpty()) {
                                // Nothing stored means nothing to delete remotely, so deletion
                                // counts as done and registration starts at once.
                                prefManager.markDeleteFcmTokenSucceeded()
                                fetchAndRegisterToken(compositeDisposable)
                            } else {
                                deleteRemoteToken(compositeDisposable, token)
                            }
                        } else {
                            prefManager.markDeleteFcmTokenFailed()
                        }
                    },
                    { throwable ->
                        prefManager.markDeleteFcmTokenFailed()
                    }
                )
        )
    }

    private fun isFcmAvailable(): Single<Boolean> {
        return Single.create { emitter ->
            try {
                // Invalidating the current Firebase token is what makes the later getToken produce
                // a new one; its outcome is reported as a Boolean instead of an error.
                FirebaseMessaging.getInstance().deleteToken()
                    .addOnSuccessListener { emitter.onSuccess(true) }
                    .addOnFailureListener { emitter.onSuccess(false) }
            } catch (e: IOException) {
                emitter.onSuccess(false)
            }
        }
    }

    private fun deleteRemoteToken(compositeDisposable: CompositeDisposable, token: String) {
        compositeDisposable.add(
            repository.deleteToken(token)
                .subscribeOn(ioScheduler)
                .subscribe(
                    { success ->
                        if (success) {
                            // Local state is cleared and the flag set before fetching, so a failed
                            // fetch still leaves the old token gone.
                            clearLocalToken()
                            prefManager.markDeleteFcmTokenSucceeded()
                            fetchAndRegisterToken(compositeDisposable)
                        } else {
                            prefManager.markDeleteFcmTokenFailed()
                            AppLog.logWtf("on failure delete fcm token : %s", token)
                        }
                    },
                    { throwable ->
                        prefManager.markDeleteFcmTokenFailed()
                        AppLog.logFatal(throwable)
                    }
                )
        )
    }

    /**
     * Also callable on its own; the set flag starts failed, and an empty token leaves it that way
     * without logging.
     */
    fun fetchAndRegisterToken(compositeDisposable: CompositeDisposable) {
        prefManager.markSetFcmTokenFailed()
        compositeDisposable.add(
            fetchFcmToken()
                .subscribeOn(ioScheduler)
                .subscribe(
                    { token ->
                        if (!token.isNullOrEmpty()) {
                            // Saved before the server call, so the new token is kept locally even
                            // if registration fails.
                            storeToken(token)
                            registerToken(compositeDisposable, token)
                        }
                    },
                    { throwable ->
                        prefManager.markSetFcmTokenFailed()
                        AppLog.logError(throwable)
                    }
                )
        )
    }

    private fun fetchFcmToken(): Observable<String> {
        return Observable.create { subscriber ->
            FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener { token ->
                    subscriber.onNext(token)
                    // Emits exactly one token and completes, so the Observable acts as a
                    // single-shot result.
                    subscriber.onComplete()
                }
                .addOnFailureListener { subscriber.onError(it) }
        }
    }

    private fun registerToken(compositeDisposable: CompositeDisposable, token: String) {
        compositeDisposable.add(
            repository.updateToken(token)
                .subscribeOn(ioScheduler)
                .subscribe(
                    { isSuccess ->
                        if (isSuccess) {
                            // Stored again on success, then the set flag is the only place marked
                            // succeeded.
                            storeToken(token)
                            prefManager.markSetFcmTokenSucceeded()
                        } else {
                            prefManager.markSetFcmTokenFailed()
                            AppLog.logDebug("on failure set fcm token : %s", token)
                        }
                    },
                    { throwable ->
                        prefManager.markSetFcmTokenFailed()
                        AppLog.logError(throwable)
                    }
                )
        )
    }

    fun loadStoredToken(): String? = prefManager.fcmRegistrationId

    private fun storeToken(token: String) {
        prefManager.fcmRegistrationId = token
    }

    /**
     * Null tokens are skipped; otherwise TokenWorker receives the token under the "token" input
     * key.
     */
    fun enqueueTokenWork(token: String?, context: Context) {
        if (token == null) return

        val workRequest = OneTimeWorkRequest.Builder(TokenWorker::class.java)
            .setInputData(workDataOf("token" to token))
            .build()
        // With the unique name "setToken" and APPEND, a new request queues after any pending one
        // of that name instead of replacing it, so token updates run in order.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "setToken",
            ExistingWorkPolicy.APPEND,
            workRequest
        )
    }

    private fun clearLocalToken() {
        prefManager.clearFcmRegistrationId()
    }
}
