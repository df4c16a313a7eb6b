/*
 * Runs the storage permission flow for the image preview screen: save at once if already granted,
 * show a rationale through StoragePermissionRequest when required, otherwise ask the system. The
 * result handler reacts only to its own request code, saving on grant or offering the settings
 * dialog.
 */
package app.chat.message

import android.Manifest
import androidx.core.app.ActivityCompat
import `in`.thebase.base.contents.message.UrlImagePreviewActivity
import permissions.dispatcher.PermissionUtils

/**
 * Used both when requesting and when matching the result, so the two must agree.
 */
internal const val PERMISSION_REQUEST_STORAGE = 2

private val PERMISSIONS = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun getPermissions(): Array<String> = PERMISSIONS

fun UrlImagePreviewActivity.requestStoragePermission() {
    val perms = getPermissions()
    if (PermissionUtils.hasSelfPermissions(this, *perms)) {
        saveImageFromView()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *perms)) {
        onPermissionRequest(StoragePermissionRequest(this))
    } else {
        ActivityCompat.requestPermissions(this, perms, PERMISSION_REQUEST_STORAGE)
    }
}

fun UrlImagePreviewActivity.onRequestPermissionsResult(requestCode: Int,
                                                       grantResults: IntArray) {
    if (requestCode == PERMISSION_REQUEST_STORAGE) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            saveImageFromView()
        } else {
            val perms = getPermissions()
            // Denied with no rationale left to show is treated as a permanent refusal, so the user
            // is sent to settings instead of being asked again.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *perms)) {
                openSettingsDialog()
            }
        }
    }
}
