package `in`.thebase.base.contents.search.autocomplete

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import `in`.thebase.base.R
import `in`.thebase.base.contents.main.MainActivity
import `in`.thebase.base.contents.search.result.SearchResultActivity
import `in`.thebase.base.models.SearchResultItem
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.RunningApp

/** Job 17: the search screen that the search link opens lists the server's suggestions (words, categories) for what is typed. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [start.ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class SearchAutocompleteActivityTest {

    @Test
    fun typedWordListsSuggestionsAndAChosenOneOpensItsResults() {
        val screen = typed("マグ")

        val list = screen.findViewById<ViewGroup>(R.id.recycler)
        val shown = texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("北欧マグカップ", "限定マグカップ 星柄")))

        click(list, "北欧マグカップ")
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, next.component!!.className)
        assertEquals("北欧マグカップ", next.getParcelableExtra<SearchResultItem>("search_result_item")!!.keyword)
    }

    @Test
    fun aWordOfACategorySuggestsTheCategoryToSearchIn() {
        // The server's category facet for 珈琲 is フード・ドリンク; remote config sets how deep a suggested category may be.
        val screen = typed("珈琲")

        click(screen.findViewById(R.id.recycler), "フード・ドリンク")
        val chosen = shadowOf(screen).nextStartedActivity.getParcelableExtra<SearchResultItem>("search_result_item")!!
        assertEquals(3, chosen.mallCategory.id)
    }

    /** The search screen that the search link without a keyword opens from the main screen (DeepLinkHandler), once [word] is typed. */
    private fun typed(word: String): Activity {
        val main = RunningApp.launch(MainActivity::class.java)
        core.AppNavigator().openPointHistory(main)
        val screen = RunningApp.next(main)
        screen.findViewById<EditText>(R.id.text_search).setText(word)
        RunningApp.settle()
        return screen
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun click(v: View, text: String) {
        var row: View = find(v, text) ?: error("no row $text")
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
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
