/*
 * Hands FCM data messages straight to BASEFirebaseMessagingService and reads the results from
 * Robolectric's shadow NotificationManager. A tap is reproduced by launching MainActivity with the
 * intent saved in a notification's content PendingIntent, then checking which activity
 * MainActivity starts. The token test polls ApiStandIn's device record until the token sent in the
 * background arrives. ShadowPlayServices and the instrumented gms package stand in for Play
 * services here.
 */
package `in`.thebase.base.contents_external.firebase

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import `in`.thebase.base.contents.main.MainActivity
import `in`.thebase.base.contents.order.detail.OrderHistoryDetailActivity
import `in`.thebase.base.contents.shop2.ShopActivity2
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppPrefs
import prefs.PrefManager
import standin.ApiStandIn
import start.RunningApp
import start.ShadowPlayServices

/**
 * Pushes as FCM hands them to the app's messaging service: a push is shown with its item's
 * image, its notification opens the pushed screen through MainActivity, and a new token
 * reaches the server through WorkManager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class FirebaseMessagingTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Notifications from earlier tests may still be posted, so the notification is picked by its
     * text equal to the "message" value. first throws if none matches. For example, message
     * "お知らせがあります" selects the notification with that EXTRA_TEXT.
     */
    private fun receive(vararg data: Pair<String, String>): Notification {
        // Granted first, so the service's notification is posted rather than refused.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(BASEFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build())
        RunningApp.settle()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        return posted.first { it.extras.getString(NotificationCompat.EXTRA_TEXT) == data.toMap()["message"] }
    }

    @Test
    fun aNewItemPushIsShownWithTheItemsImage() {
        val shown = receive("category" to "NewItemNotif", "unique_id" to "89", "shop_id" to "aozora", "title" to "青空雑貨店",
            "message" to "新しい商品が入荷しました", "link" to "baseec://item?item_id=1001")

        assertEquals("青空雑貨店", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertNotNull(shown.getLargeIcon())
    }

    @Test
    fun tappingAShopPushOpensTheShop() {
        val shown = receive("category" to "ShopNotif", "unique_id" to "90", "shop_id" to "aozora", "title" to "青空雑貨店",
            "message" to "お知らせがあります", "link" to "baseec://shop?shop_id=aozora")

        // savedIntent is the intent wrapped in the notification's PendingIntent.
        val intent = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // Both walkthrough flags are turned off before launch, so the next activity MainActivity
        // starts is expected to be the pushed screen.
        AppPrefs(PrefManager(app)).run { setShowWalkThrough(false); isShowUpdateWalkThrough = false }
        val main = RunningApp.launch(MainActivity::class.java, intent)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ShopActivity2::class.java.name, opened.component!!.className)
        // The shop id arrives from the link's shop_id.
        assertEquals("aozora", opened.getStringExtra("key_shop_id"))
    }

    @Test
    fun tappingAPurchaseCompletedPushOpensThatOrder() {
        // unique_id "90" repeats the shop push's value. receive still finds this notification
        // because it matches on the message text.
        val shown = receive("category" to "PurchaseCompletedNotif", "unique_id" to "90", "shop_id" to "aozora", "title" to "青空雑貨店",
            "message" to "ご注文ありがとうございました", "orderUniqueKey" to "0A1B2C3D4E5F6071")

        AppPrefs(PrefManager(app)).run { setShowWalkThrough(false); isShowUpdateWalkThrough = false }
        val main = RunningApp.launch(MainActivity::class.java, shadowOf(shown.contentIntent).savedIntent)
        // single requires MainActivity to have started exactly one order detail among all its
        // started intents.
        val opened = RunningApp.started(main).single { it.component!!.className == OrderHistoryDetailActivity::class.java.name }
        assertEquals("0A1B2C3D4E5F6071", opened.getStringExtra("key_order_unique_key"))
    }

    @Test
    fun aRefreshedTokenIsSentToTheServer() {
        val service = Robolectric.buildService(BASEFirebaseMessagingService::class.java).create().get()
        service.onNewToken("token-117")

        val key = AppPrefs(PrefManager(app)).uniqueKey
        // The token reaches ApiStandIn only after background work runs, so the loop settles in 100
        // ms steps for up to 5_000 ms. If the deadline passes, fcmToken is still null and the
        // assert below fails.
        val deadline = System.currentTimeMillis() + 5_000
        while (ApiStandIn.store!!.device(key).fcmToken == null && System.currentTimeMillis() < deadline) RunningApp.settle(100)
        assertEquals("token-117", ApiStandIn.store!!.device(key).fcmToken)
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
