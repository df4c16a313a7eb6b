/*
 * Runs the write-storage permission flow for ImageSourceDialogFragment. Request code 0 leads to
 * selectCamera and code 1 to selectGallery. Each request function acts at once if permission is
 * held, goes through proceedPermissionRequest when a rationale should be shown, and otherwise
 * requests directly. onStoragePermissionResult must receive the fragment's permission results so
 * the matching code can continue.
 */
package app.chat.message

import android.Manifest
import permissions.dispatcher.PermissionUtils
import `in`.thebase.base.contents.message.ImageSourceDialogFragment

internal val storagePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
internal val storagePermissionsRetry = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun ImageSourceDialogFragment.requestStoragePermission() {

    if (PermissionUtils.hasSelfPermissions(requireActivity(), *storagePermissions)) {
        selectCamera()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
            // When proceeded, the rationale action requests again with the same code 0, so both
            // paths end in onStoragePermissionResult.
            proceedPermissionRequest(WriteStorageRationaleAction(this))
        } else {
            requestPermissions(storagePermissions, 0)
        }
    }
}

fun ImageSourceDialogFragment.requestStoragePermissionRetry() {

    if (PermissionUtils.hasSelfPermissions(requireActivity(), *storagePermissionsRetry)) {
        selectGallery()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissionsRetry)) {
            proceedPermissionRequest(WriteStorageRetryAction(this))
        } else {
            requestPermissions(storagePermissionsRetry, 1)
        }
    }
}

fun ImageSourceDialogFragment.onStoragePermissionResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        0 -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                selectCamera()
            } else {
                // Permission request was denied.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
                    // Permission request was denied.
                    showSettingsDialog()
                }
            }
        }
        1 -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                selectGallery()
            } else {
                // Permission request was denied.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissionsRetry)) {
                    showSettingsDialog()
                }
            }
        }
    }
}
