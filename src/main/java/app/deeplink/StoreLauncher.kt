/*
 * Opens the app's Play Store listing with an ACTION_VIEW intent. Both methods do the same thing;
 * one is marked @JvmStatic for Java callers.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

object StoreLauncher {
    @JvmStatic
    fun launchPlayStoreStatic(context: Context) {
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    fun launchPlayStore(context: Context) {
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
