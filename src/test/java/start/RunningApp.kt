package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.ApiStandIn

/**
 * Test helper for the jobs' tests: the API stand-in with the app pointed at it (call [start] from a
 * companion @BeforeClass, before Robolectric creates BASEApp, and [stop] from @AfterClass), and
 * screens started as the app starts them, then settled until the stand-in's answers have arrived.
 */
object RunningApp {
    fun start(): String {
        val url = ApiStandIn.start()
        System.setProperty("base.baseUrl", url)
        System.setProperty("base.shopUrl", url)
        return url
    }

    fun stop() {
        ApiStandIn.stop()
        System.clearProperty("base.baseUrl")
        System.clearProperty("base.shopUrl")
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { settle() }

    /** Runs the main looper until background work has had [millis] to answer. */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The activity that [activity] started last, launched as Android would launch it. */
    fun next(activity: Activity): Activity {
        val intent = shadowOf(activity).nextStartedActivity ?: error("no activity was started")
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }
}
