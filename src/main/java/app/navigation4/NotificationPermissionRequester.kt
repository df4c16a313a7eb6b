package app.navigation4

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.permission.PermissionNotificationEvent
import prefs.AppPrefs

/**
 * Asks for the notification permission after onboarding. It must be created while the activity
 * is being created, since the result launcher is registered here. A refusal is stored, so that
 * MainActivity does not ask again.
 */
class NotificationPermissionRequester(
    activity: AppCompatActivity,
    private val prefs: AppPrefs
) {
    private val launcher: ActivityResultLauncher<String> =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            prefs.isRejectPermissionPostNotification = !isGranted
            PermissionNotificationEvent()
                .setGrant(isGranted)
                .build()
                .send()
        }

    /**
     * Before Android 13 notifications need no runtime permission, and a permission already
     * granted is not asked again.
     */
    fun requestNotificationPermission(activity: AppCompatActivity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        val granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        if (granted) return
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
}
