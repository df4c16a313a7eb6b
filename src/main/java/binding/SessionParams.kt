/*
 * Fills a string map with session and client metadata at construction. The map holds the optional
 * ids, OS type, SDK level, app version name and code, and a millisecond timestamp. Because it is a
 * HashMap, callers can add or overwrite entries afterwards.
 */
package binding

import android.os.Build

class SessionParams (paySessionId: String?, uniqueKey: String?, versionName: String, versionCode: Int) : HashMap<String, String>() {
    init {
        // Each id is stored under two keys, one with the b_ prefix and one without. With both ids
        // present the map holds 9 entries; with neither it holds 5.
        if (uniqueKey != null) {
            putIfNotNull(PARAM_B_UNIQUE_KEY, uniqueKey)
            putIfNotNull(PARAM_UNIQUE_KEY, uniqueKey)
        }
        if (paySessionId != null) {
            putIfNotNull(PARAM_B_PAY_SESSION_ID, paySessionId)
            putIfNotNull(PARAM_PAY_SESSION_ID, paySessionId)
        }
        putIfNotNull(PARAM_B_OS_TYPE, "android")
        putIfNotNull(PARAM_B_OS_VERSION, Build.VERSION.SDK_INT.toString())
        putIfNotNull(PARAM_B_APP_VERSION, versionName)
        putIfNotNull(PARAM_B_APP_VERSION_CODE, versionCode.toString())
        // The timestamp is taken once here, so it reflects construction time, not sending time.
        putIfNotNull(PARAM_B_TIMESTAMP, System.currentTimeMillis().toString())
    }

    private fun putIfNotNull(key: String, value: String?) {
        if (value != null) {
            put(key, value)
        }
    }

    companion object {
        private const val PARAM_UNIQUE_KEY = "unique_key"
        private const val PARAM_PAY_SESSION_ID = "pay_session_id"
        private const val PARAM_B_UNIQUE_KEY = "b_unique_key"
        private const val PARAM_B_PAY_SESSION_ID = "b_pay_session_id"
        private const val PARAM_B_TIMESTAMP = "b_timestamp"
        private const val PARAM_B_OS_TYPE = "b_os_type"
        private const val PARAM_B_OS_VERSION = "b_os_version"
        private const val PARAM_B_APP_VERSION = "b_app_version"
        private const val PARAM_B_APP_VERSION_CODE = "b_app_version_code"
    }
}
