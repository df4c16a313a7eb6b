package start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Test helper for Compose screens, from their semantics trees: the texts the user reads, and a tap
 * on the clickable element that shows a text.
 */
object ScreenText {
    fun shown(): List<String> = frame().let { nodes().flatMap(::texts) }

    /** The texts of an activity's views (TextViews laid out in it). */
    fun views(activity: Activity): List<String> = frame().let { viewTexts(activity.window.decorView) }

    private fun viewTexts(v: View): List<String> =
        (if (v is TextView && v.isShown) listOf(v.text.toString()) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { viewTexts(g.getChildAt(it)) } } ?: emptyList())

    /** The clickable elements that show no text (icons, pictures), in layout order. */
    fun icons(): List<SemanticsNode> = frame().let { nodes().flatMap(::clickables).filter { texts(it).isEmpty() } }

    /** Lets a frame pass, so that what the screen got is laid out. */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Taps the innermost clickable element showing [text]; false when none shows it. */
    fun click(text: String): Boolean {
        frame()
        val node = nodes().flatMap(::clickables).lastOrNull { text in texts(it) } ?: return false
        node.config[SemanticsActions.OnClick].action?.invoke()
        return true
    }

    /** Every window's Compose roots: the activities', dialogs' and pop-ups' (oldest first). */
    private fun nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        return views.filterIsInstance<View>().flatMap(::roots).map { it.semanticsOwner.unmergedRootSemanticsNode }
    }

    private fun roots(v: View): List<RootForTest> =
        (if (v is RootForTest) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap(::texts)

    private fun clickables(n: SemanticsNode): List<SemanticsNode> =
        (if (n.config.getOrNull(SemanticsActions.OnClick) != null) listOf(n) else emptyList()) + n.children.flatMap(::clickables)
}
