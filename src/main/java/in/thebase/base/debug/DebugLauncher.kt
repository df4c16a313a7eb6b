/*
 * Gives one entry point per debug screen. Each method passes the caller's Context to the matching
 * activity's start function, so callers never touch the activities directly.
 */
package `in`.thebase.base.debug

import android.content.Context
import annotations.Injectable

@Injectable
object DebugLauncher {

    fun openApiEnv(context: Context) {
        DApiEnvActivity.start(context)
    }

    fun openCrashlytics(context: Context) {
        DCrashlyticsActivity.start(context)
    }

    fun openPush(context: Context) {
        DPushActivity.start(context)
    }

    fun openSharedPreferences(context: Context) {
        DSharedPreferencesActivity.start(context)
    }

    fun openStatus(context: Context) {
        DStatusActivity.start(context)
    }

}
