package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.ApiStandIn

/**
 * Test helper for the screens' tests: the API stand-in with the app pointed at it (call [start] from a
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
        close()
        ApiStandIn.stop()
        System.clearProperty("base.baseUrl")
        System.clearProperty("base.shopUrl")
    }

    private val launched = mutableListOf<ActivityController<*>>()

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { launched += it }.setup().get().also { settle() }

    /**
     * Destroys the activities launched so far, as leaving them does on a phone, so that those of an
     * earlier test no longer hear the app's event bus.
     */
    fun close() {
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
    }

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

    /** The activities that [activity] has started so far, in order. */
    fun started(activity: Activity): List<Intent> =
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    /** The texts of the shown TextViews under [view]. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
