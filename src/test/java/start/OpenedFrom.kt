package start

import android.app.Activity
import org.robolectric.Robolectric

/** Test helper: the screen that [open] starts from an activity (as the app's screens open each other), launched and settled. */
fun openedFrom(open: (Activity) -> Unit): Activity {
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    open(host)
    return RunningApp.next(host)
}
