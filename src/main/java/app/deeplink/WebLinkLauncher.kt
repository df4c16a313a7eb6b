package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens the system settings pages of this app: its notification settings, or its app details
 * page (permissions and the rest).
 */
object WebLinkLauncher {

    @JvmStatic
    fun open(context: Context) {
        launch(context)
    }

    /**
     * The notification settings of this app, where the user turns its notifications on or off.
     */
    @JvmStatic
    fun launch(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        context.startActivity(intent)
    }

    /**
     * The app details page, for permissions that were refused before.
     */
    @JvmStatic
    fun launchDefault(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
        context.startActivity(intent)
    }
}
