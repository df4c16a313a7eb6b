package start

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A finger on the laid-out text [text] under [root] (a TextView's, else a Compose text's): a touch down and up at
 * the text's centre, dispatched to its whole window, so whatever view is drawn there (or takes touches there) gets it.
 */
fun fingerOn(root: View, text: String) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    val view = laidOut(root).filterIsInstance<TextView>().firstOrNull { it.isShown && text in it.text.toString() }
    if (view != null) return fingerOn(view)
    val node = laidOut(root).filter { it.isShown }.filterIsInstance<RootForTest>().flatMap { semantics(it.semanticsOwner.unmergedRootSemanticsNode) }
        .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }
        ?: error("no laid-out view shows \"$text\"")
    node.boundsInWindow.center.let { fingerAt(root.rootView, it.x, it.y) }
}

/** A finger's tap at the middle of [view], sent to [root] (its window's root unless given): whatever is drawn at that point gets it. */
fun fingerOn(view: View, root: View = view.rootView) {
    val r = IntArray(2).also { root.getLocationInWindow(it) }
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    fingerAt(root, at[0] - r[0] + view.width / 2f, at[1] - r[1] + view.height / 2f)
}

/** A finger's tap at point ([x], [y]) of [root]: whatever is drawn there gets it (a Compose element too). */
fun fingerAt(root: View, x: Float, y: Float) {
    val time = SystemClock.uptimeMillis()
    root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

private fun semantics(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::semantics)

private fun laidOut(v: View): List<View> =
    listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { laidOut(g.getChildAt(it)) } } ?: emptyList())
