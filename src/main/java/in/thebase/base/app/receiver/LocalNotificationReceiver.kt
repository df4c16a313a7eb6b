/*
 * Handles local-notification broadcasts. createIntent tags an intent with a notification type
 * name. onReceive reads that name back and takes the analytics client and push notifier from the
 * application. For the RemoteConfig type, it logs a push-receive event with a remote-config deep
 * link before calling the notifier. Every other type is ignored.
 */
package `in`.thebase.base.app.receiver

import analytics.AnalyticsManager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.deeplink.AppLog
import app.deeplink.ShopAnalytics
import app.fcm.ShareLinkHelper
import app.push.PushData
import app.push.PushNotifier
import `in`.thebase.base.app.BASEApp

class LocalNotificationReceiver : BroadcastReceiver() {

    private lateinit var faClient: AnalyticsManager

    private lateinit var pushHandler: PushNotifier

    override fun onReceive(context: Context, intent: Intent?) {
        AppLog.logInfo("onReceive")
        // The system creates this receiver, so it takes the application's own instances.
        (context.applicationContext as BASEApp).let {
            faClient = it.faClient
            pushHandler = it.pushHelper
        }
        intent?.apply {
            getStringExtra(KEY_TYPE)?.let { type ->
                when (NotificationType.valueOf(type)) {
                    NotificationType.RemoteConfig -> {
                        val bundle = Bundle().apply {
                            putString("link", ShareLinkHelper.getRemoteString("local_push_first_deeplink"))
                            putString("category", "RemoteConfigNotif")
                        }
                        // The event is built from a bundle holding the remote-config link and a
                        // fixed category. It is sent before sendRemoteConfigPush is called.
                        handlePushData(PushData(bundle))
                        pushHandler.sendRemoteConfigPush(context)
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun handlePushData(pushData: PushData) {
        ShopAnalytics.buildPushReceiveEvent(faClient, pushData).send()
    }

    enum class NotificationType {
        RemoteConfig,
        typeLocalNotificationOneWeek,
        typeLocalNotificationTwoWeek,
        typeLocalNotificationAdUser,
    }
    companion object {
        /**
         * createIntent writes this key and onReceive reads it, so both sides must keep using the
         * same constant.
         */
        private const val KEY_TYPE = " key_type"
        fun createIntent(context: Context, typeLocalNotification: NotificationType): Intent = Intent(context, LocalNotificationReceiver::class.java).apply {
            putExtra(KEY_TYPE, typeLocalNotification.name)
        }

    }
}
