/*
 * Forwards Timber log calls above debug level to Crashlytics as log messages. Error-level calls
 * are also recorded as non-fatal exceptions.
 */
package `in`.thebase.base.app

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

object CrashlyticsTree : Timber.Tree() {
    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?
    ) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            // Verbose and debug logs are not sent to Crashlytics
        } else {
            FirebaseCrashlytics.getInstance().log(message);
            if (priority == Log.ERROR) {
                // With no throwable, the message is wrapped in WrapException so that Crashlytics
                // still gets an exception to record.
                FirebaseCrashlytics.getInstance().recordException(t ?: WrapException(message));
            }
        }
    }

    class WrapException(message: String): Exception(message)
}
