package `in`.thebase.base.app.receiver

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import `in`.thebase.base.contents.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.RunningApp
import start.ShadowPlayServices

/**
 * Once a session starts, an alarm is set for the re-engagement notification; when it goes
 * off, the notification is posted with remote config's title and text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class LocalNotificationTest {

    @Test
    fun theAlarmSetAtStartPostsTheRemoteConfigNotification() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val start = System.currentTimeMillis()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        RunningApp.settle()

        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        // A debug build rings 30 s on; remote config's 72 hours only switch the notification on.
        assertTrue(alarm.triggerAtTime in start + 30_000L..System.currentTimeMillis() + 30_000L)
        app.sendBroadcast(shadowOf(alarm.operation).savedIntent)
        RunningApp.settle()

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0)
        assertEquals("お気に入りのショップをチェック", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("新しい商品が届いています", shown.extras.getString(NotificationCompat.EXTRA_TEXT))
        // The screen goes away, so that what it listens to on the app's event bus ends with it.
        main.pause().stop().destroy()
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
