/*
 * Opens RecommendedShopListActivity through its start helper and checks the listed shops, that
 * touching the follow text adds a follow in ApiStandIn's store, that the same label then reads the
 * unfollow text, and that reaching the list's end brings in the next page. The paging test adds
 * twelve shops to the shared store and removes them in finally. RunningApp.start and stop run once
 * around the class.
 */
package `in`.thebase.base.contents.recommended_shop

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.thebase.base.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.AppPrefs
import prefs.PrefManager
import standin.ApiStandIn
import start.RunningApp
import start.clickText
import start.fingerOn
import start.listedTexts
import start.open
import start.shownTexts

/** The recommended shops list, opened as Home's "more shops" opens it, and its follow buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class RecommendedShopListActivityTest {

    @Test
    fun recommendedShopsAreListed() {
        val list = open<RecommendedShopListActivity> { RecommendedShopListActivity.start(it) }

        val texts = shownTexts(list)
        assertTrue(texts.toString(), listOf("青空雑貨店", "こもれび珈琲", "星空アパレル").all { it in texts })
    }

    @Test
    fun aListedShopIsFollowed() {
        val list = open<RecommendedShopListActivity> { RecommendedShopListActivity.start(it) }
        // The store's follows for the device key the app has saved, read before the click so the
        // count can be compared.
        val follows = ApiStandIn.store!!.device(AppPrefs(PrefManager(list)).uniqueKey).follows
        val before = follows.size

        // A click on the follow button's text, then a settle so the follow request reaches the
        // store.
        clickText(list.window.decorView, list.getString(R.string.shop_btn_follow))
        RunningApp.settle(500)
        // Exactly one new follow, not one per listed shop.
        assertEquals(before + 1, follows.size)
    }

    /** A listed shop's follow button shows, and once followed it stays and reads フォロー中. */
    @Test
    fun aShopsFollowButtonShowsAndTurnsToFollowing() {
        val list = open<RecommendedShopListActivity> { RecommendedShopListActivity.start(it) }
        // The last shown TextView that reads the follow text; the same view is then checked after
        // the tap.
        val label = texts(list.window.decorView).last { it.isShown && it.text.toString() == list.getString(R.string.shop_btn_follow) }

        fingerOn(label)
        RunningApp.settle(500)
        // The tapped label stays shown and now reads the unfollow text.
        assertTrue(label.isShown && label.text.toString() == list.getString(R.string.shop_btn_unfollow))
    }

    /**
     * Depth-first, it gathers the TextView objects themselves, whether shown or not; the caller
     * filters them.
     */
    private fun texts(v: View): List<TextView> = (v as? TextView)?.let(::listOf)
        ?: ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theNextPageJoinsTheListWhenItsEndIsReached() {
        val shops = ApiStandIn.store!!.shops
        // Twelve ids, more-1 to more-12.
        val more = (1..12).map { "more-$it" }
        // Each new shop is a deep copy of hoshizora, so setting its shop_id and name leaves
        // hoshizora as it was.
        more.forEach { id -> shops[id] = shops["hoshizora"]!!.deepCopy().apply { addProperty("shop_id", id); addProperty("name", id) } }
        try {
            val list = open<RecommendedShopListActivity> { RecommendedShopListActivity.start(it) }
            // Ten shops a page: the end of the first page asks for the second.
            (list.supportFragmentManager.fragments.filterIsInstance<RecommendedShopListFragment>().single().requireView() as RecyclerView).scrollBy(0, 100)
            // The scroll reaches the end of the first page, and settle lets the second page arrive
            // and be laid out.
            RunningApp.settle()
            // Counts the listed texts equal to the name of any shop in the store; 15 are expected
            // once the second page has joined.
            assertEquals(15, listedTexts(list.window.decorView).count { it in shops.values.map { s -> s.get("name").asString } })
        } finally {
            // Removes the twelve shops even when an assertion fails, so later tests see the store
            // as seeded.
            more.forEach(shops::remove)
        }
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
