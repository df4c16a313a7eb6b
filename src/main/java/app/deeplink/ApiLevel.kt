/*
 * Compares the device SDK level against a remotely configured minimum, passing 23 as the default
 * value.
 */
package app.deeplink

import android.os.Build

import app.fcm.ShareLinkHelper

class ApiLevel {
    companion object {
        @JvmStatic
        fun isMinApiSupported(): Boolean {
            val minApiLevel: Int = ShareLinkHelper.getRemoteInt("and_min_api_level", 23)
            return Build.VERSION.SDK_INT >= minApiLevel
        }
    }
}
