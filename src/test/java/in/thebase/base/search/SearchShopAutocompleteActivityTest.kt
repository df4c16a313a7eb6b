/*
 * Robolectric test of the shop-name search. Typing into text_search makes
 * SearchShopAutocompleteFragment list the matching shop names, and tapping one starts an activity
 * whose URI names the shop. Play Services are shadowed for the class, and RunningApp is started
 * once and stopped after. Two recursive helpers walk the view tree: one collects every TextView's
 * text, the other finds the first TextView whose text matches exactly.
 */
package `in`.thebase.base.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import `in`.thebase.base.R
import `in`.thebase.base.contents.main.MainActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.RunningApp

/** The shop-name search lists the shops whose names hold what is typed; a chosen one opens. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [start.ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class SearchShopAutocompleteActivityTest {

    @Test
    fun typedNameListsTheShopsAndOpensTheChosenOne() {
        val main = RunningApp.launch(MainActivity::class.java)
        core.AppNavigator().openBrowsingHistory(main)
        // The cast fails the test if the navigator call opens any screen other than
        // SearchShopAutocompleteActivity.
        val screen = RunningApp.next(main) as SearchShopAutocompleteActivity

        screen.findViewById<EditText>(R.id.text_search).setText("珈琲")
        RunningApp.settle()
        val list = screen.supportFragmentManager.fragments.first { it is SearchShopAutocompleteFragment }.requireView()
        // Advances the main looper by 50 ms so that work posted with a delay after settling runs
        // before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertTrue(texts(list).toString(), texts(list).contains("こもれび珈琲"))

        var row: View = find(list, "こもれび珈琲")!!
        // The matching TextView need not be clickable itself, so the walk climbs its parents to
        // the first one that has a click listener.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val next = shadowOf(screen).nextStartedActivity
        // The whole intent URI is searched, so the shop key may sit anywhere in it; the URI is
        // also the failure message.
        assertTrue(next.toUri(0), next.toUri(0).contains("komorebi"))
    }

    /**
     * Depth first, so texts come in on-screen tree order; views that are neither TextView nor
     * ViewGroup add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(v: View, text: String): View? = when (v) {
        is TextView -> v.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
