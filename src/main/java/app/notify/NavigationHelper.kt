/*
 * Holds a context and a navigator, and declares a callback that reports start, then completion or
 * an error.
 */
package app.notify

import android.content.Context
import app.navigation.AppNavigator

class NavigationHelper(
    private val context: Context,
    private val navigator: AppNavigator
) {

    interface NavigationCallback {
        fun onStart()
        fun onComplete()
        fun onError(throwable: Throwable)
    }
}
