package app.pushsettings

import android.content.Context
import `in`.thebase.base.models.PushSettings

/**
 * Callback that receives push notification settings.
 */
fun interface PushSettingsHandler {

    /**
     * It has a single abstract method, so callers can pass a lambda.
     */
    fun updateSettings(context: Context, pushSettings: PushSettings)
}
