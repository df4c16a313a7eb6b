package `in`.thebase.base.contents.search.autocomplete

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import `in`.thebase.base.R
import `in`.thebase.base.contents.main.MainActivity
import `in`.thebase.base.contents.search.result.SearchResultActivity
import `in`.thebase.base.contents.shop2.ShopActivity2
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
import start.fingerOn

/** The search screen that the search link opens lists the server's suggestions (words, categories, shops) for what is typed. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [start.ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class SearchAutocompleteActivityTest {

    @Test
    fun typedWordListsSuggestionsAndAChosenOneOpensItsResults() {
        val screen = typed("マグ")

        val list = screen.findViewById<ViewGroup>(R.id.recycler)
        val shown = texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("北欧マグカップ", "限定マグカップ 星柄")))

        fingerOn(list, "北欧マグカップ")
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, next.component!!.className)
        assertEquals("北欧マグカップ", next.getParcelableExtra<SearchResultItem>("search_result_item")!!.keyword)
    }

    @Test
    fun aWordOfACategorySuggestsTheCategoryToSearchIn() {
        // The server's category facet for 珈琲 is フード・ドリンク; remote config sets how deep a suggested category may be.
        val screen = typed("珈琲")

        fingerOn(screen.findViewById(R.id.recycler), "フード・ドリンク")
        val chosen = shadowOf(screen).nextStartedActivity.getParcelableExtra<SearchResultItem>("search_result_item")!!
        assertEquals(3, chosen.mallCategory.id)
        // The row searches for the typed word in the category (the facet's word).
        assertEquals("珈琲", chosen.keyword)

        // The shop suggestion's row takes the finger on the shop's name.
        fingerOn(screen.findViewById(R.id.recycler), "こもれび珈琲")
        val shop = shadowOf(screen).nextStartedActivity
        assertEquals(ShopActivity2::class.java.name, shop.component!!.className)
        assertEquals("komorebi", shop.getStringExtra("key_shop_id"))
    }

    /** A past search is listed on the search screen; a finger on it searches again, one on its 削除 deletes it. */
    @Test
    fun aPastSearchIsListedAndTouchedToSearchOrDelete() {
        typed("ふきん").findViewById<EditText>(R.id.text_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        RunningApp.settle()
        val screen = typed("")
        val list = screen.findViewById<RecyclerView>(R.id.recycler)
        val row = (0 until list.childCount).map(list::getChildAt).first { "ふきん" in texts(it) }
        assertEquals(texts(row).toString(), 1, texts(row).count { it == "ふきん" })

        fingerOn(row, "ふきん")
        assertEquals("ふきん", shadowOf(screen).nextStartedActivity.getParcelableExtra<SearchResultItem>("search_result_item")!!.keyword)
        fingerOn(row, screen.getString(R.string.btn_delete))
        RunningApp.settle()
        assertTrue(texts(list).toString(), "ふきん" !in texts(list))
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
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }


    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
