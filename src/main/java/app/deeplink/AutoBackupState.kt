/*
 * Wraps PaySessionStore to read and store the pay session id. Storing a non-empty id also posts
 * SignInStateEvent(true) through EventBusHelper.
 */
package app.deeplink

import android.text.TextUtils
import prefs.PaySessionStore

class AutoBackupState(private val autoBackupPreferences: PaySessionStore) {
    val paySessionId: String?
        get() = autoBackupPreferences.paySessionId

    fun hasPaySessionId(): Boolean =
        !autoBackupPreferences.paySessionId.isNullOrEmpty()

    fun savePaySessionId(paySessionId: String?) {
        if (TextUtils.isEmpty(paySessionId)) return
        autoBackupPreferences.setPaySessionId(paySessionId)
        // save posts the event on every call, even when the stored id is unchanged.
        EventBusHelper.postEvent(EventBusHelper.SignInStateEvent(true))
    }

    fun updatePaySessionId(paySessionId: String?) {
        if (TextUtils.isEmpty(paySessionId)) return

        val oldPaySessionId = autoBackupPreferences.paySessionId
        autoBackupPreferences.setPaySessionId(paySessionId)

        // Example: with "a" stored, updating to "a" posts nothing, but updating to "b" posts.
        if (oldPaySessionId == null || oldPaySessionId != paySessionId) {
            EventBusHelper.postEvent(EventBusHelper.SignInStateEvent(true))
        }
    }
}
