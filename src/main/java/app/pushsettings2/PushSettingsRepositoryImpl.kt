/*
 * Sends changed push settings to the server and handles the outcome on the main thread. On success
 * it may reset locally scheduled notifications and then broadcasts the new settings; on failure it
 * logs the error and shows a toast.
 */
package app.pushsettings2

import android.content.Context
import app.deeplink.AppLog
import app.deeplink.EventBusHelper
import app.deeplink.ToastHelper
import app.notify.RemoteConfigAlarmScheduler
import app.pushsettings.PushSettingsHandler
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.models.PushSettings
import `in`.thebase.base.others.R

class PushSettingsRepositoryImpl(
    private val baseClient: BaseClient,
    private val localNotificationManager: RemoteConfigAlarmScheduler
) : PushSettingsHandler {

    override fun updateSettings(
        context: Context,
        pushSettings: PushSettings
    ) {
        // The request runs on the io scheduler and both callbacks run on the main thread, so the
        // toast and the event post happen there.
        baseClient.updatePushSettings(pushSettings)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // only an explicit opt-out resets the local notification schedule
                if (pushSettings.payIdNotification == false) {
                    localNotificationManager.resetRemoteConfigPush(context)
                }
                // The event carries the settings passed in, not a server response, and is posted
                // after any reset.
                EventBusHelper.postEvent(EventBusHelper.PushSettingsEvent(pushSettings))
            }) {
                // On failure the error goes to logFatal and the user sees the update-error string;
                // no event is posted and no reset happens.
                AppLog.logFatal(it)
                ToastHelper.showStringRes(
                    context,
                    R.string.push_settings_update_error
                )
            }
    }
}
