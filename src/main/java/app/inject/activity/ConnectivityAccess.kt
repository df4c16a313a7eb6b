package app.inject.activity

import android.content.Context
import android.net.ConnectivityManager

/**
 * Hands the system's ConnectivityManager to code that has no Context of its own (the request
 * headers' network type). The Application gives it its context at start.
 */
class ConnectivityAccess {
    object Holder {
        private lateinit var context: Context

        @JvmStatic
        fun init(context: Context) {
            this.context = context.applicationContext
        }

        @JvmStatic
        fun getConnectivityManager(): ConnectivityManager =
            context.getSystemService(ConnectivityManager::class.java)
    }
}
