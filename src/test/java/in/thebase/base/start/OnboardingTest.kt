/*
 * Robolectric tests of the first run. MainActivity sends a new user to WalkThroughActivity, whose
 * footer links lead to terms and privacy and whose button leads to LoginBranchActivity. Skipping
 * login leads to PopularShopFollowActivity, and a signed-in buyer sees PurchasedShopActivity.
 * Screens are opened by capturing the intent that a start helper fires from a bare activity and
 * launching it through RunningApp, and RunningApp.close runs after each test. Follower counts are
 * read from ApiStandIn's store while holding its lock.
 */
package `in`.thebase.base.start

import start.fingerOn
import android.app.Activity
import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import `in`.thebase.base.R
import `in`.thebase.base.contents.main.MainActivity
import `in`.thebase.base.contents.settings.TermsActivity
import `in`.thebase.base.contents.shop.privacy.PrivacyActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppPrefs
import prefs.PaySessionStore
import prefs.PrefManager
import standin.ApiStandIn
import start.RunningApp

/** The first run: walk-through, login choice, purchased and popular shops. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [start.ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class OnboardingTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Opens a screen through its own start helper, as the app's navigator does. */
    private fun open(start: (Context) -> Unit): Activity {
        // The helper only fires an intent; the class named in its component is loaded by
        // reflection and launched with that same intent.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(from)
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return RunningApp.launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /**
     * Measured with zero specs and laid out 1080 by 20000, the list has room to lay out rows
     * beyond a phone's height, so their texts can be read too.
     */
    private fun rows(a: Activity): RecyclerView =
        a.findViewById<RecyclerView>(R.id.recycler).apply { measure(0, 0); layout(0, 0, 1080, 20000) }

    /**
     * Null when nothing has been started since the last read, because nextStartedActivity takes
     * the intent off Robolectric's queue.
     */
    private fun startedClass(a: Activity) = shadowOf(a).nextStartedActivity?.component?.className

    @After
    fun close() = RunningApp.close()

    @Test
    fun aFirstRunPassesThroughTheWalkThroughToTheLoginChoice() {
        val main = RunningApp.launch(MainActivity::class.java)
        val walk = RunningApp.next(main)
        assertTrue(walk is WalkThroughActivity)

        val footer = walk.findViewById<TextView>(R.id.footer)
        val text = footer.text as Spanned
        // Spans are sorted by start offset, so index 0 is the first link in the footer text and
        // index 1 the second.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        links[0].onClick(footer)
        assertEquals(TermsActivity::class.java.name, startedClass(walk))
        links[1].onClick(footer)
        assertEquals(PrivacyActivity::class.java.name, startedClass(walk))

        val button = walk.findViewById<Button>(R.id.action_button)
        // One click per IntroPage value steps through every page, with a 100 ms settle after each;
        // the last click ends the walk-through.
        repeat(IntroPage.values().size) { button.performClick(); RunningApp.settle(100) }
        // Ending it clears the walk-through flag in AppPrefs, finishes the screen and starts the
        // login choice.
        assertFalse(AppPrefs(PrefManager(app)).isShowWalkThrough)
        assertTrue(walk.isFinishing)
        assertEquals(LoginBranchActivity::class.java.name, startedClass(walk))
    }

    @Test
    fun anUpdateOpensOnTheRenewalPageThatSaysWhatChanged() {
        // With the first-run flag off and the update flag on, MainActivity is expected to open the
        // walk-through on its renewal page.
        AppPrefs(PrefManager(app)).run { setShowWalkThrough(false); isShowUpdateWalkThrough = true }
        val walk = RunningApp.next(RunningApp.launch(MainActivity::class.java))
        val said = walk.findViewById<TextView>(R.id.description)
        assertEquals(walk.getString(R.string.walk_through_renewal_description), said.text.toString())
        // isShown together with a positive height means the text is actually visible, not only set
        // on a hidden or collapsed view.
        assertTrue(said.isShown && said.height > 0)
    }

    @Test
    fun continuingWithoutLoginOffersPopularShops() {
        val a = open(LoginBranchActivity::start)
        compose.onNodeWithText(a.getString(R.string.continue_without_login)).performClick()
        assertTrue(a.isFinishing)
        assertEquals(PopularShopFollowActivity::class.java.name, startedClass(a))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun followingAPopularShopReachesTheServer() {
        val a = open(PopularShopFollowActivity::start)
        val store = ApiStandIn.store!!
        // Row 0 is the header; the most followed shop comes first.
        val row = a.findViewById<RecyclerView>(R.id.recycler).getChildAt(1)
        val name = RunningApp.texts(row).first()
        // The shop is found by the name shown in the row; the store is read under its lock because
        // other threads may use it at the same time.
        val shopId = synchronized(store) { store.shops.values.first { it.get("name").asString == name }.get("shop_id").asString }
        assertEquals("aozora", shopId)
        val before = synchronized(store) { store.followers(shopId) }
        // Touched where the screen shows it (the start button lay over the first row).
        touch(a, buttons(row).first { it.visibility == View.VISIBLE })
        // The follow request gets 500 ms to reach the store, and the test then expects exactly one
        // more follower.
        RunningApp.settle(500)
        assertEquals(before + 1, synchronized(store) { store.followers(shopId) })
        // The followed state shows its own background (no theme tint painted over it).
        assertNull(buttons(row).first { it.visibility == View.VISIBLE }.backgroundTintList)
    }

    @Test
    fun aBuyerIsShownTheShopsBoughtFrom() {
        // The pay session is stored before the screen opens, so the purchased-shops list is loaded
        // signed in.
        PaySessionStore(app).setPaySessionId("seed-session")
        val a = open(PurchasedShopActivity::start)
        val names = RunningApp.texts(rows(a))
        assertTrue(names.toString(), "青空雑貨店" in names && "こもれび珈琲" in names)
        a.findViewById<View>(R.id.start_button).performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun turningTheScreenStillListsEachShopBoughtFromOnce() {
        PaySessionStore(app).setPaySessionId("seed-session")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        PurchasedShopActivity.start(from)
        // Built through an ActivityController rather than RunningApp.launch so the test can
        // recreate it and end its lifecycle.
        val screen = Robolectric.buildActivity(PurchasedShopActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        RunningApp.settle()
        // Turning the phone keeps the view model and its loaded list; the new view asks again.
        screen.recreate()
        RunningApp.settle()
        val names = RunningApp.texts(rows(screen.get()))
        // Counting one name checks that the recreated view does not add the reloaded list to the
        // kept one, which would show the shop twice.
        assertEquals(names.toString(), 1, names.count { it == "青空雑貨店" })
        screen.pause().stop().destroy()
    }

    /** A finger's tap at the middle of [v], sent to the window of [a]. */
    private fun touch(a: Activity, v: View) = fingerOn(v, a.window.decorView)

    /**
     * Collects every Button under the view, depth first; the follow button is then picked from
     * these by visibility.
     */
    private fun buttons(v: View): List<Button> = when (v) {
        is Button -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
