package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import `in`.thebase.base.R
import `in`.thebase.base.start.LoginBranchActivity
import `in`.thebase.base.start.PopularShopFollowActivity
import `in`.thebase.base.start.WalkThroughActivity
import java.io.File
import org.junit.AfterClass
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.ApiStandIn

/**
 * The README's start command, not a test: it runs only with -Dstart (CI skips it).
 * It starts the API stand-in and points the app at it, lets Robolectric create the Application
 * named in the manifest, starts the launcher activity that the manifest declares (with -Dlink=URI
 * as an ACTION_VIEW intent, as a tapped link would), follows the activities the app starts in turn
 * (with a link, passing the first run's screens by a finger as a person does, since the app opens the
 * link only then), then prints the view tree of the screen that shows and writes it as a PNG (-Dpng=path, default
 * target/screenshots/start.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class StartCommand {

    @Test
    fun start() {
        assumeTrue("run with -Dstart", enabled())
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest declares no launcher activity")
        val link = System.getProperty("link")?.takeIf { it.isNotEmpty() }
        val intent = if (link == null) launcher else Intent(Intent.ACTION_VIEW, Uri.parse(link)).setComponent(launcher.component)
        // The screens open, the last on top: a screen the app opens covers the top one, and one that finishes uncovers it.
        val screens = mutableListOf(launch(intent))
        // Follow what the app opens itself (walk-through, a linked screen), a few hops at most.
        for (hop in 1..15) {
            val top = screens.last()
            // With a link, the first run is passed as a person passes it: the app holds the link until the walk-through ends.
            val passed = link != null && passFirstRun(top.get())
            val next = generateSequence { shadowOf(top.get()).nextStartedActivity }.firstOrNull { it.component != null }
            val finished = top.get().isFinishing && screens.size > 1
            if (next == null && !finished) if (passed) continue else break
            if (finished) screens.removeAt(screens.lastIndex).pause().stop().destroy() else top.pause().stop()
            if (next != null) screens += launch(next) else { screens.last().restart().resume(); settle() }
        }
        val activity = screens.last().get()
        val root = activity.window.decorView
        println("== ${activity.javaClass.name}")
        printTree(root, 0)
        writePng(root)
    }

    private fun launch(intent: Intent): ActivityController<Activity> {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val screen = Robolectric.buildActivity(cls, intent).setup()
        settle()
        return screen
    }

    /**
     * One step of the first run as a person takes it, on the screen that shows: the walk-through's button,
     * ログインせずにはじめる on the login choice, the popular shops' start button. False on any other screen.
     */
    private fun passFirstRun(activity: Activity): Boolean {
        when (activity) {
            is WalkThroughActivity -> fingerOn(activity.findViewById<View>(R.id.action_button))
            is LoginBranchActivity -> fingerOn(activity.window.decorView, activity.getString(R.string.continue_without_login))
            is PopularShopFollowActivity -> fingerOn(activity.findViewById<View>(R.id.start_button))
            else -> return false
        }
        settle()
        return true
    }

    /** Lets the stand-in's answers reach the main thread: bounded, about three seconds. */
    private fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun printTree(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
        println("  ".repeat(depth) + view.javaClass.simpleName +
            (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), depth + 1)
    }

    private fun writePng(root: View) {
        val width = root.width.takeIf { it > 0 } ?: 480
        val height = root.height.takeIf { it > 0 } ?: 800
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("png") ?: "target/screenshots/start.png")
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG: ${file.absolutePath}")
    }

    companion object {
        private fun enabled() = System.getProperty("start") != null

        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            if (!enabled()) return
            val url = ApiStandIn.start()
            System.setProperty("base.baseUrl", url)
            System.setProperty("base.shopUrl", url)
        }

        @JvmStatic
        @AfterClass
        fun stopStandIn() {
            if (enabled()) ApiStandIn.stop()
        }
    }
}
