package start

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts a screen as the app does, with [start] called from a running activity, and returns it launched and settled. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> open(start: (Context) -> Unit): T {
    val from = Robolectric.buildActivity(Activity::class.java).setup().get()
    start(from)
    return RunningApp.next(from) as T
}

/**
 * The texts that a screen shows, in view order: its shown TextViews and the text of its Compose views.
 * First the frames that the arrived answers asked for are drawn (Robolectric's clock moves only when told).
 */
fun shownTexts(activity: Activity): List<String> {
    repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
    return shownTexts(activity.window.decorView)
}

fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is RootForTest -> view.semanticsOwner.unmergedRootSemanticsNode.texts()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

private fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }
