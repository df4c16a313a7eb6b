/*
 * Works like the rationale action but uses code 1, which leads to selectGallery. proceed does
 * nothing once the fragment is gone.
 */
package app.chat.message

import permissions.dispatcher.PermissionRequest
import `in`.thebase.base.contents.message.ImageSourceDialogFragment
import java.lang.ref.WeakReference

internal class WriteStorageRetryAction(target: ImageSourceDialogFragment) : PermissionRequest
{
    private val targetRef = WeakReference(target)

    override fun proceed() {
        targetRef.get()?.requestPermissions(storagePermissionsRetry, 1)
    }

    override fun cancel() {}
}
