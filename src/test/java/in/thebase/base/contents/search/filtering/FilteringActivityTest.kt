package `in`.thebase.base.contents.search.filtering

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.thebase.base.contents.main.MainActivity
import `in`.thebase.base.contents.search.result.SearchResultActivity
import `in`.thebase.base.model.SearchOperationType
import `in`.thebase.base.model.SearchViaLogData
import `in`.thebase.base.view.widget.PriceEditText
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import start.RunningApp
import start.clickText
import start.fingerOn
import start.listedTexts
import start.shownTexts

/**
 * The filter screen as the results screen's "絞り込み" row opens it, with its sort and stock
 * choices and the mall category choice: what is chosen reaches the stand-in's
 * search, and the results shown follow it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [start.ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"], qualifiers = "w400dp-h4000dp")
class FilteringActivityTest {

    private lateinit var results: SearchResultActivity

    /** A keyword search's results, then its filter screen. */
    private fun filterFor(word: String): Activity {
        val main = RunningApp.launch(MainActivity::class.java)
        core.AppNavigator().openSearchWithLog(main, word, SearchOperationType.INPUT, SearchViaLogData(SearchViaLogData.Pattern.KEYWORD))
        results = RunningApp.next(main) as SearchResultActivity
        frames()
        // A finger on the row, below the results screen's app bar.
        fingerOn(results.binding.searchResultPager, "絞り込み")
        return opened(results)
    }

    /** The screen that [from] started for a result, launched as Android launches it. */
    private fun opened(from: Activity): Activity {
        val started = shadowOf(from).nextStartedActivityForResult ?: error("nothing was started for a result")
        @Suppress("UNCHECKED_CAST")
        return RunningApp.launch(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent)
    }

    /** [child] has finished; its result reaches [parent] as Android hands it back. */
    private fun returned(child: Activity, parent: Activity) {
        assertTrue(child.isFinishing)
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        frames()
        RunningApp.settle()
        frames()
    }

    /** Lets the frames pass that the screen asked for (its lists lay out and ask for their pages then). */
    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** The filter screen's rows: category, price, sort, stock, then the buttons. */
    private fun row(filter: Activity, index: Int): View =
        views(filter.window.decorView).filterIsInstance<RecyclerView>().first().getChildAt(index)

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun search(filter: Activity) {
        // The laid-out buttons row (binding the rows anew would write their initial prices back).
        clickText(row(filter, 4), "この条件で検索")
        returned(filter, results)
    }

    private fun shownItems(): List<String> {
        val names = setOf("北欧マグカップ", "木のプレート", "リネンのふきん", "限定マグカップ 星柄", "リネンシャツ")
        val page = results.supportFragmentManager.fragments.first { it is app.search.result.SearchResultFragment }.requireView()
        return listedTexts(page).filter { it in names }
    }

    @Test
    fun priceRangeNarrowsTheItemsFound() {
        val filter = filterFor("青空")
        val prices = views(row(filter, 1)).filterIsInstance<PriceEditText>()
        prices.first { it.hint == "下限（円）" }.setText("1000")
        prices.first { it.hint == "上限（円）" }.setText("2300")
        search(filter)

        assertEquals(listOf("北欧マグカップ", "限定マグカップ 星柄"), shownItems().sorted())

        // A range that nothing falls in leaves no card of the search before.
        clickText(results.binding.searchResultPager, "絞り込み")
        val again = opened(results)
        views(row(again, 1)).filterIsInstance<PriceEditText>().first { it.hint == "下限（円）" }.setText("9000")
        search(again)
        assertEquals(emptyList<String>(), shownItems())
    }

    @Test
    fun sortAndInStockChoicesOrderAndNarrowTheItemsFound() {
        val filter = filterFor("青空")
        clickText(row(filter, 2), "おすすめ順")
        val sort = opened(filter)
        clickText(sort.window.decorView, "お気に入り数順")
        returned(sort, filter)
        clickText(row(filter, 3), "すべて")
        val stock = opened(filter)
        clickText(stock.window.decorView, "在庫ありのみ")
        returned(stock, filter)
        val chosen = shownTexts(filter)
        assertTrue(chosen.toString(), chosen.containsAll(listOf("お気に入り数順", "在庫ありのみ")))
        search(filter)

        // Most favourited first; the sold-out 限定マグカップ is left out.
        assertEquals(listOf("木のプレート", "北欧マグカップ", "リネンのふきん"), shownItems())
    }

    @Test
    fun mallCategoryFromTheBundledListNarrowsTheItemsFound() {
        val filter = filterFor("リネン")
        assertEquals(listOf("リネンのふきん", "リネンシャツ"), shownItems().sorted())
        clickText(row(filter, 0), "すべて")
        val categories = opened(filter)
        assertTrue(shownTexts(categories).toString(), shownTexts(categories).containsAll(listOf("すべて", "ファッション", "インテリア・雑貨", "フード・ドリンク")))

        clickText(categories.window.decorView, "ファッション")
        returned(categories, filter)
        assertTrue(shownTexts(filter).toString(), "ファッション" in shownTexts(filter))
        search(filter)

        assertEquals(listOf("リネンシャツ"), shownItems())
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
