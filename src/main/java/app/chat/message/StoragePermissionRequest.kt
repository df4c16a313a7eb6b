/*
 * Lets the rationale UI resume a storage permission request for an image preview screen. The
 * activity is held weakly, so a pending request does not keep it alive, and proceed does nothing
 * once it is gone; cancel takes no action.
 */
package app.chat.message

import androidx.core.app.ActivityCompat
import `in`.thebase.base.contents.message.UrlImagePreviewActivity
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class StoragePermissionRequest(target: UrlImagePreviewActivity)
    : PermissionRequest {
    private val activityRef = WeakReference(target)

    override fun proceed() {
        activityRef.get()?.let { activity ->
            ActivityCompat.requestPermissions(activity, getPermissions(),
                PERMISSION_REQUEST_STORAGE)
        }
    }

    override fun cancel() {}
}
