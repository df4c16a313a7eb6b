package `in`.thebase.base.contents.search.result

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import `in`.thebase.base.contents.main.MainActivity
import `in`.thebase.base.model.SearchOperationType
import `in`.thebase.base.model.SearchViaLogData
import `in`.thebase.base.models.SearchResultItem
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import prefs.AppPrefs
import prefs.PaySessionStore
import prefs.PrefManager
import standin.ApiStandIn
import start.RunningApp
import start.fingerOn
import start.listedTexts

/**
 * The search results screen as a keyword search opens it: the items found, the shops found
 * and the words related to the keyword, all from the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [start.ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"], qualifiers = "w400dp-h4000dp")
class SearchResultActivityTest {

    /** What the search screen opens for a typed keyword (SearchAutocompleteActivity's submit). */
    private fun results(word: String): SearchResultActivity {
        // The navigator needs a running activity to start from. RunningApp.next returns the
        // activity that main started, and it is cast because the tests use its binding and
        // fragments.
        val main = RunningApp.launch(MainActivity::class.java)
        core.AppNavigator().openSearchWithLog(main, word, SearchOperationType.INPUT, SearchViaLogData(SearchViaLogData.Pattern.KEYWORD))
        return RunningApp.next(main) as SearchResultActivity
    }

    /**
     * Returns the view of the first attached fragment of class T. requireView throws if that
     * fragment has no view yet.
     */
    private inline fun <reified T : Fragment> SearchResultActivity.page(): View =
        supportFragmentManager.fragments.first { it is T }.requireView()

    private fun device() = ApiStandIn.store!!.device(AppPrefs(PrefManager(ApplicationProvider.getApplicationContext())).uniqueKey)

    /** The laid-out row of [list] that shows [text]. */
    private fun row(list: View, text: String): View {
        // Lets 100 ms of main-looper time pass so the list lays out its rows before they are read.
        // Only laid-out children are searched, so a row that is not on screen is not found and
        // first throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val rv = views(list).filterIsInstance<RecyclerView>().first()
        return (0 until rv.childCount).map(rv::getChildAt).first { text in listedTexts(it) }
    }

    /**
     * Returns the view followed by all its descendants, depth first, each parent before its
     * children.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun foundItemsShowOnceInTheGridAndTheHeartFavouritesOne() {
        PaySessionStore(ApplicationProvider.getApplicationContext()).setPaySessionId("seed-session")
        val screen = results("青空")

        val items = listedTexts(screen.page<app.search.result.SearchResultFragment>())
        // Each name must appear exactly once, so a card drawn twice fails; the listed texts become
        // the failure message.
        for (name in listOf("北欧マグカップ", "木のプレート", "リネンのふきん", "限定マグカップ 星柄")) {
            assertEquals(items.toString(), 1, items.count { it == name })
        }
        // This item must not be among the results for this keyword.
        assertTrue(items.none { it == "リネンシャツ" })

        // The heart on a card: the card's own click opens the item, the heart's favourites it.
        val card = row(screen.page<app.search.result.SearchResultFragment>(), "木のプレート")
        // drop(1) skips the card root, whose own click opens the item, so the first clickable view
        // inside the card is the heart.
        views(card).drop(1).first { it.hasOnClickListeners() }.performClick()
        RunningApp.settle()
        assertEquals(setOf("1002"), device().favs)
    }

    @Test
    fun shopTabListsTheFoundShopsOnceAndFollowsOne() {
        val screen = results("珈琲")
        // Page 1 of the pager is the shop page, and settle lets it load.
        screen.binding.searchResultPager.currentItem = 1
        RunningApp.settle()

        // This is the shop page's fragment, from the search.result package rather than
        // app.search.result.
        val shops = screen.page<search.result.SearchResultFragment>()
        val shown = listedTexts(shops)
        assertEquals(shown.toString(), 1, shown.count { it == "こもれび珈琲" })
        assertTrue(shown.none { it == "青空雑貨店" })

        // The first shown, clickable Button in the shop's row is taken as its follow button.
        views(row(shops, "こもれび珈琲")).filterIsInstance<Button>().first { it.isShown && it.hasOnClickListeners() }.performClick()
        RunningApp.settle()
        assertTrue(device().follows.toString(), "komorebi" in device().follows)
    }

    /** Turning the phone makes both pages anew; each new page lists what the search found. */
    @Test
    fun bothTabsStillListWhatWasFoundAfterTheScreenTurns() {
        val main = RunningApp.launch(MainActivity::class.java)
        core.AppNavigator().openSearchWithLog(main, "珈琲", SearchOperationType.INPUT, SearchViaLogData(SearchViaLogData.Pattern.KEYWORD))
        // Built with Robolectric rather than through RunningApp.next so the test holds the
        // controller, which recreate and the teardown below need.
        val screen = Robolectric.buildActivity(SearchResultActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        RunningApp.settle()
        // recreate destroys and rebuilds the activity and its fragments, as a rotation does. Calls
        // to screen.get() after this return the new instance.
        screen.recreate()
        RunningApp.settle()
        val items = listedTexts(screen.get().page<app.search.result.SearchResultFragment>())
        val shops = listedTexts(screen.get().page<search.result.SearchResultFragment>())
        // The texts are read before teardown, so the asserts below do not need a live activity.
        screen.pause().stop().destroy()
        assertTrue(items.toString(), "珈琲クッキー缶" in items)
        assertTrue(shops.toString(), "こもれび珈琲" in shops)
    }

    @Test
    fun relatedWordsShowAboveTheItemsAndOneOpensItsSearch() {
        val screen = results("マグ")
        val page = screen.page<app.search.result.SearchResultFragment>()
        // Related words are listed as the keyword followed by a word, above the items.
        assertTrue(listedTexts(page).toString(), listedTexts(page).containsAll(listOf("マグ 北欧マグカップ", "マグ 星柄")))

        // A finger on the word: its list has a height and lies below the app bar.
        fingerOn(page, "マグ 星柄")
        // The chosen related word opens another SearchResultActivity, and its whole phrase becomes
        // the new keyword.
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, next.component!!.className)
        assertEquals("マグ 星柄", next.getParcelableExtra<SearchResultItem>("search_result_item")!!.keyword)
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
