/*
 * Resumes the code-0 storage request after a rationale. The weak reference lets the fragment be
 * collected, and proceed then does nothing.
 */
package app.chat.message

import permissions.dispatcher.PermissionRequest
import `in`.thebase.base.contents.message.ImageSourceDialogFragment
import java.lang.ref.WeakReference

internal class WriteStorageRationaleAction(target: ImageSourceDialogFragment) : PermissionRequest
{
    private val targetRef = WeakReference(target)

    override fun proceed() {
        targetRef.get()?.requestPermissions(storagePermissions, 0)
    }

    override fun cancel() {}
}
