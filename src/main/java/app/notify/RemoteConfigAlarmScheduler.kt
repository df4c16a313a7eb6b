/*
 * Arms and clears a one-shot AlarmManager alarm that broadcasts a RemoteConfig intent to
 * LocalNotificationReceiver. Scheduling and cancelling build the same PendingIntent, with request
 * code 1 and an equal intent, which is what lets cancel find the alarm that was set. Resetting
 * also asks the push notifier to clear its ad push.
 */
package app.notify

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import app.deeplink.AppLog
import app.fcm.ShareLinkHelper
import app.push.PushNotifier
import config.EnvironmentConfig
import `in`.thebase.base.app.receiver.LocalNotificationReceiver
import java.util.concurrent.TimeUnit

/**
 * Schedules and cancels the remote config local notification alarm.
 */
class RemoteConfigAlarmScheduler(
    private val baseBuildConfig: EnvironmentConfig,
    private val pushHelper: PushNotifier,
) {

    fun resetRemoteConfigPush(context: Context) {
        cancelRemoteConfigPush(context)
        pushHelper.clearAdPush(context)
    }

    fun setRemoteConfigNotification(context: Context, nowTime: Long) {
        AppLog.logInfo("setRemoteConfigNotification now_time=$nowTime")
        // A remote value of 0, which is also the default, disables the alarm.
        val limit: Long = ShareLinkHelper.getRemoteInt(
            "local_push_first_interval_hour",
            0
        ).toLong()
        if (limit == 0L) return

        // Staging builds wait the configured hours, so 3 gives now + 10,800,000 ms. Other builds
        // always wait the fixed 30,000 ms, although the hour value must still be non-zero.
        val time = nowTime + (if (baseBuildConfig.isStaging) {
            TimeUnit.HOURS.toMillis(limit)
        } else {
            RETRY_INTERVAL_SECONDS_NORMAL
        })
        scheduleRemoteConfigPush(context, time)
    }

    private fun scheduleRemoteConfigPush(context: Context, time: Long) {
        AppLog.logInfo("subscribeRemoteConfigPush")
        val pi = PendingIntent.getBroadcast(
            context, 1,
            LocalNotificationReceiver.createIntent(
                context,
                LocalNotificationReceiver.NotificationType.RemoteConfig
            ),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP reads time as wall-clock milliseconds and wakes the device, and set replaces
        // any alarm already holding an equal PendingIntent.
        am.set(AlarmManager.RTC_WAKEUP, time, pi)
    }

    private fun cancelRemoteConfigPush(context: Context) {
        AppLog.logInfo("unsubscribeRemoteConfigPush")
        val pi = PendingIntent.getBroadcast(
            context, 1,
            LocalNotificationReceiver.createIntent(
                context,
                LocalNotificationReceiver.NotificationType.RemoteConfig
            ),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        am.cancel(pi)
    }

    companion object {
        /**
         * Holds 30,000 milliseconds, which is added to the current time on non-staging builds.
         */
        private val RETRY_INTERVAL_SECONDS_NORMAL: Long =
            TimeUnit.SECONDS.toMillis(30)
    }
}
