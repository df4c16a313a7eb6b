/*
 * The service forwards each non-empty data message: it records receipt analytics, suppresses
 * message-category pushes when the tracker is disabled, shows the notification and posts a
 * ResumeEvent. New tokens go to the token manager, which queues the work that sends them.
 */
package `in`.thebase.base.contents_external.firebase

import analytics.AnalyticsManager
import app.chat.message.MessageActivityTracker
import app.deeplink.ApiLevel
import app.deeplink.AppEventBus
import app.deeplink.AppLog
import app.deeplink.ResumeEvent
import app.deeplink.ShopAnalytics
import app.di2.ComponentOwner
import app.di2.ServiceModule
import app.fcm.FcmTokenManager
import app.push.PushData
import app.push.PushNotifier
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class BASEFirebaseMessagingService : FirebaseMessagingService() {
    lateinit var faClient: AnalyticsManager

    lateinit var messageStatusManager: MessageActivityTracker

    lateinit var firebaseManager: FcmTokenManager
    lateinit var pushHelper: PushNotifier

    private fun shouldNotify(pd: PushData): Boolean {
        // Only the "MessageNotif" category can be suppressed; every other category returns true.
        if ("MessageNotif" == pd.category) {
            if (!messageStatusManager.isEnabled()) {
                AppLog.logInfo("no send message notification : %s", pd.toString())
                return false
            }
        }
        return true
    }

    private fun trackReceived(pd: PushData) {
        val evt = ShopAnalytics.buildPushReceiveEvent(faClient, pd)
        evt.send()
    }

    /**
     * The Application must implement ComponentOwner, or the cast throws.
     */
    override fun onCreate() {
        (application as ComponentOwner).getComponent().createServiceInjector(ServiceModule()).injectFirebaseMessagingService(this)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // On unsupported API levels nothing is tracked or shown.
        if (!ApiLevel.isMinApiSupported()) return
        val data: Map<String, String> = remoteMessage.data
        // Messages with an empty data payload are ignored entirely.
        if (!data.isEmpty()) {
            val pd: PushData = PushData(remoteMessage)
            // Receipt is tracked before the filter, so suppressed pushes are still counted.
            trackReceived(pd)
            if (!shouldNotify(pd)) return
            pushHelper.show(this, null, pd)
            AppEventBus.post(ResumeEvent())
        }
    }

    override fun onNewToken(token: String) {
        AppLog.logInfo("Refreshed token")
        firebaseManager.enqueueTokenWork(token, this)
    }
}
