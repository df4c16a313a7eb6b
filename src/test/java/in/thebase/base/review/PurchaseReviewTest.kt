/*
 * Robolectric tests of the purchase-review flow. An order detail screen shows a review card only
 * for a dispatched order, and that card leads to UnreviewedItemsActivity. A review posted from
 * there lands in ApiStandIn's store. Each test restarts ApiStandIn on the port of the base.baseUrl
 * property so earlier posts are gone, then stores a pay session. Screens are opened by capturing
 * the intent that a start helper fires from a bare host activity and then launching it. Compose
 * screens are driven through the empty compose rule, view screens through their data bindings.
 */
package `in`.thebase.base.review

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import `in`.thebase.base.contents.order.detail.OrderHistoryDetailActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.PaySessionStore
import standin.ApiStandIn
import start.RunningApp
import ui.ReviewBinding

/** Reviews of purchases, signed in to the stand-in's PAY ID account. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class PurchaseReviewTest {

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
        /**
         * Order keys passed to the start helpers; the tests expect the first to be dispatched and
         * the second not.
         */
        private const val DISPATCHED = "0A1B2C3D4E5F6071"
        private const val NOT_DISPATCHED = "1B2C3D4E5F607182"
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun signInOnFreshData() {
        // A posted review stays in the stand-in: each test starts from the seed, at the same URL.
        val port = java.net.URI(System.getProperty("base.baseUrl")).port
        // Stopping before starting drops reviews posted by earlier tests; reusing the same port
        // keeps the app's base URL pointing at the new server.
        ApiStandIn.stop()
        ApiStandIn.start(port)
        PaySessionStore(app).setPaySessionId("seed-session")
    }

    /** The intent that one of the app's start helpers builds, called from a screen in front. */
    private fun started(start: (Activity) -> Unit): Intent {
        // A bare Activity is set up only to give the helper a context; Robolectric records the
        // started intent instead of launching it.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        return shadowOf(host).nextStartedActivity
    }

    private fun reviewCard(order: Activity): ReviewBinding? {
        // Finds the first RecyclerView under the content view and returns the first child whose
        // data binding is a ReviewBinding, or null when none is; the !! fails the test if the
        // screen has no list.
        val list = firstRecycler(order.findViewById(android.R.id.content))!!
        return (0 until list.childCount).firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? ReviewBinding }
    }

    /**
     * Depth-first search that returns the view itself if it is a RecyclerView, else the first
     * match among its children in order, else null.
     */
    private fun firstRecycler(view: View): androidx.recyclerview.widget.RecyclerView? = view as? androidx.recyclerview.widget.RecyclerView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstRecycler(g.getChildAt(it)) } }

    /**
     * Polls for up to 10 seconds until some semantics node holds the text as a substring, so later
     * steps run only once the data is on screen.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun anOrderOffersItsReviewOnlyOnceDispatched() {
        val waiting = RunningApp.launch(OrderHistoryDetailActivity::class.java,
            started { OrderHistoryDetailActivity.start(it, NOT_DISPATCHED) })
        assertNull(reviewCard(waiting))

        val order = RunningApp.launch(OrderHistoryDetailActivity::class.java,
            started { OrderHistoryDetailActivity.start(it, DISPATCHED) })
        val card = reviewCard(order)
        assertNotNull(card)
        // Clicking the card's button should start UnreviewedItemsActivity, carrying the same order
        // key under key_order_unique_key.
        card!!.button.performClick()
        val next = shadowOf(order).nextStartedActivity
        assertEquals(UnreviewedItemsActivity::class.java.name, next.component!!.className)
        assertEquals(DISPATCHED, next.getStringExtra("key_order_unique_key"))
    }

    @Test
    fun theOrdersUnreviewedItemsAreListed() {
        ActivityScenario.launch<UnreviewedItemsActivity>(started { UnreviewedItemsActivity.start(it, DISPATCHED, null, null) })
        waitFor("リネンのふきん")
        // The mug of the same order was reviewed already.
        compose.onNodeWithText("北欧マグカップ").assertDoesNotExist()
    }

    @Test
    fun aReviewPostedFromTheListReachesTheShop() {
        // The review checked at the end carries item_id 1003, the same value passed here.
        val list = ActivityScenario.launch<UnreviewedItemsActivity>(started { UnreviewedItemsActivity.start(it, DISPATCHED, "1003", null) })
        waitFor("リネンのふきん")
        compose.onNodeWithText("リネンのふきん").performClick()
        var form: Intent? = null
        list.onActivity { form = shadowOf(it).nextStartedActivity }
        assertEquals(PostReviewActivity::class.java.name, form!!.component!!.className)

        ActivityScenario.launch<PostReviewActivity>(form)
        waitFor("良い")
        compose.onNodeWithText("良い").performClick()
        compose.onNodeWithText("投稿する").performClick()
        // The second 投稿する is matched only under a dialog, which the first click brought up;
        // without that ancestor filter the matcher would find two nodes.
        compose.onNode(hasText("投稿する") and hasAnyAncestor(isDialog())).performClick()
        // The post is confirmed in ApiStandIn's store rather than on screen, polling up to 10
        // seconds for a review with item_id 1003 before its fields are read.
        compose.waitUntil(10_000) { ApiStandIn.store!!.reviews.any { it.get("item_id")?.asString == "1003" } }

        val review = ApiStandIn.store!!.reviews.first { it.get("item_id")?.asString == "1003" }
        assertEquals("good", review.get("score").asString)
        assertEquals("aozora", review.get("shop_id").asString)
    }
}
