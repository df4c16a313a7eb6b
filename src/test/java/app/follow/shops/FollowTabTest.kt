package app.follow.shops

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SimpleItemCardBinding
import com.google.gson.JsonArray
import io.reactivex.exceptions.CompositeException
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.paging.LimitOffsetPagingSource
import `in`.thebase.base.R
import `in`.thebase.base.contents.main.MainActivity
import `in`.thebase.base.search.SearchShopAutocompleteActivity
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.ApiStandIn
import start.RunningApp
import start.ShadowPlayServices
import start.fingerOn
import start.listedTexts
import start.shownTexts

/**
 * The Follow tab of the main screen, opened by a touch on the bottom bar's Follow tab, with the
 * followed shop's icon and the new-items tab, and the timeline of the followed shops' items; with no shop followed,
 * its button opens the shop-name search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class FollowTabTest {
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The main screen, once the app's start has registered the device. */
    private fun registered(): MainActivity {
        val main = RunningApp.launch(MainActivity::class.java)
        val prefs = prefs.AppPrefs(prefs.PrefManager(main))
        val end = System.currentTimeMillis() + 5000
        while (!prefs.isUniqueKeySet && System.currentTimeMillis() < end) RunningApp.settle(100)
        return main
    }

    /** The bottom bar's Follow tab, touched at its place. */
    private fun openFollowTab(main: MainActivity): FollowTabFragment {
        fingerOn(main.findViewById<View>(R.id.bottom_nav_follow))
        RunningApp.settle()
        return fragments(main.supportFragmentManager).filterIsInstance<FollowTabFragment>().single()
    }

    /** Follows a shop from its page; then the main screen opens the Follow tab. */
    private fun followTab(): Pair<MainActivity, FollowTabFragment> {
        val first = registered()
        core.AppNavigator().openShopFollow(first, "komorebi")
        RunningApp.next(first)
        RunningApp.close()
        val main = RunningApp.launch(MainActivity::class.java)
        return main to openFollowTab(main)
    }

    /** A follow made while the Follow tab is open (its change comes on the app's event bus from the request's thread) lists the shop. */
    @Test
    fun aShopFollowedWhileTheTabIsOpenJoinsIt() {
        val main = registered()
        val tab = openFollowTab(main)
        assertFalse("こもれび珈琲" in listedTexts(tab.requireView()))
        core.AppNavigator().openShopFollow(main, "komorebi")
        RunningApp.next(main)
        RunningApp.settle()
        val shown = listedTexts(tab.requireView())
        assertTrue(shown.toString(), "こもれび珈琲" in shown)
    }

    /** Turning the phone keeps the tab's view model; a follow made afterwards still joins the tab. */
    @Test
    fun aShopFollowedAfterTheScreenTurnsJoinsIt() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val prefs = prefs.AppPrefs(prefs.PrefManager(screen.get()))
        val end = System.currentTimeMillis() + 5000
        while (!prefs.isUniqueKeySet && System.currentTimeMillis() < end) RunningApp.settle(100)
        screen.recreate()
        RunningApp.settle()
        val tab = openFollowTab(screen.get())
        core.AppNavigator().openShopFollow(screen.get(), "komorebi")
        RunningApp.next(screen.get())
        RunningApp.settle()
        val shown = listedTexts(tab.requireView())
        screen.pause().stop().destroy()
        assertTrue(shown.toString(), "こもれび珈琲" in shown)
    }

    @Test
    fun followTabShowsTheFollowedShop() {
        val (main, tab) = followTab()
        val shown = listedTexts(tab.requireView())
        assertTrue(shown.toString(), "こもれび珈琲" in shown)
        assertTrue(shown.toString(), "新着アイテム" in shown)
        // The no-follow pane gives way, and the followed shops' icons have their room.
        assertFalse(main.getString(R.string.search_shop_hint) in shownTexts(main))
        assertTrue(tab.requireView().findViewById<View>(R.id.list_shop_icon).height > 0)
    }

    @Test
    fun timelineListsTheFollowedShopsItems() {
        val (main, _) = followTab()
        val timeline = fragments(main.supportFragmentManager).filterIsInstance<TorsaLorItemsFragment>().single()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val shown = shownTexts(timeline.requireView())
        // The followed shop's three items, by their prices, laid out on the tab (not only bound).
        assertTrue(shown.toString(), shown.containsAll(listOf("¥1,500", "¥2,000", "¥1,700")))
        // A finger on the first card's heart favourites its item (2001) at the server, logged in or not.
        val card = timeline.requireView().findViewById<RecyclerView>(R.id.recycler).getChildAt(0)
        fingerOn(DataBindingUtil.getBinding<SimpleItemCardBinding>(card)!!.favoriteIcon)
        RunningApp.settle(500)
        assertEquals(setOf("2001"), ApiStandIn.store!!.device(prefs.AppPrefs(prefs.PrefManager(main)).uniqueKey).favs)
        // The pager that holds the timeline has the room under the tabs.
        assertTrue(main.findViewById<View>(R.id.pager).height > 0)
    }

    /**
     * A page the mediator writes just after the timeline's first read, while that read is on its way to the
     * main thread, reloads the timeline (room-paging drops that table change).
     */
    @OptIn(ExperimentalPagingApi::class)
    @Test
    fun aPageWrittenAfterTheFirstReadReloadsTheTimeline() {
        val main = registered()
        core.AppNavigator().openShopFollow(main, "komorebi")
        RunningApp.next(main)
        val timeline = TorsaLorItemsFragment().also { (main.application as follow.NavigatorProvider).navigator.showFragment(it) }
        val db = timeline.torsaLorItemDatabase
        val source = db.getItemDao().getPagingSource()
        // The first read runs on Room's thread; its page waits for the main thread, which the write below holds.
        GlobalScope.launch(Dispatchers.Main) { source.load(PagingSource.LoadParams.Refresh(null, 15, false)) }
        shadowOf(Looper.getMainLooper()).idle()
        repeat(300) { if ((source as LimitOffsetPagingSource<*>).itemCount < 0) Thread.sleep(10) }
        val mediator = TorsaLorItemRemoteMediator(db, timeline.followItemsRepository, timeline.favoriteItemsAllRepository) { source }
        runBlocking { mediator.load(LoadType.REFRESH, PagingState(emptyList(), null, PagingConfig(15), 0)) }
        Thread.sleep(300) // Room's own notice of the write arrives before the page is handed on
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(source.invalid)
    }

    /** A failed read of the followed shops (the server answers 500) signals a retry and hands on the server's error. */
    @Test
    fun aFailedReadOfTheFollowedShopsSignalsARetry() {
        val main = registered()
        val tab = openFollowTab(main)
        val store = ApiStandIn.store!!
        synchronized(store) { store.seed.add("failing", JsonArray().apply { add("/v2/following_shops/get_following") }) }
        try {
            tab.refresh() // as the timeline's pull-to-refresh does
            RunningApp.settle()
        } finally {
            synchronized(store) { store.seed.remove("failing") }
        }
        val model = ViewModelProvider(tab)[FollowShopsViewModel::class.java]
        assertEquals(Unit, model.retryLiveData.value)
        assertFalse(model.errorLiveData.value.toString(), model.errorLiveData.value is CompositeException)
    }

    @Test
    fun withNoShopFollowedItsButtonOpensTheShopNameSearch() {
        val main = RunningApp.launch(MainActivity::class.java)
        openFollowTab(main)
        RunningApp.started(main)
        main.findViewById<View>(R.id.btn_search_shop).performClick()
        assertEquals(listOf(SearchShopAutocompleteActivity::class.java.name), RunningApp.started(main).map { it.component?.className })
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
