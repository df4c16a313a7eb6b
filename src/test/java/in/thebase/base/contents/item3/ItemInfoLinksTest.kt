package `in`.thebase.base.contents.item3

import start.fingerOn
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.recyclerview.widget.RecyclerView
import core.AppNavigator
import `in`.thebase.base.R
import `in`.thebase.base.ui.activity.ImageViewPagerActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standin.ApiStandIn
import start.RunningApp
import java.time.Duration

/** The pages the item screen opens: its images, the shop's payment methods and shipping fees, the shipping, safe-shopping and pay-later pages. */
@RunWith(RobolectricTestRunner::class)
class ItemInfoLinksTest {

    private val base get() = System.getProperty("base.baseUrl")!!.removeSuffix("/")

    private fun open(itemId: String): ItemInfoActivity3 {
        // The device key that the app's start registers; the cart and favourites are kept under it.
        prefs.AppPrefs(prefs.PrefManager(androidx.test.core.app.ApplicationProvider.getApplicationContext())).uniqueKey = "device-item-test"
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppNavigator().openItemStock(from, itemId)
        return (RunningApp.next(from) as ItemInfoActivity3).also { RunningApp.settle() }
    }

    private fun presenter(a: ItemInfoActivity3) =
        (a.supportFragmentManager.findFragmentByTag(ItemInfoFragment::class.java.simpleName) as ItemInfoFragment).viewModel.getItemView()

    private fun views(a: Activity): List<View> {
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        val out = mutableListOf<View>()
        fun walk(v: View) {
            out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(a.window.decorView)
        return out
    }

    private fun texts(a: Activity) = views(a).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }

    /** A finger on [v]'s centre, sent to [root]: whatever is drawn at that point gets it, as on a phone. */
    private fun touch(root: View, v: View) {
        fingerOn(v, root)
        RunningApp.settle()
    }

    /** The item page with its list laid out tall enough for all its rows. */
    private fun laidOut(itemId: String): Pair<ItemInfoActivity3, RecyclerView> {
        val a = open(itemId)
        val list = a.findViewById<RecyclerView>(R.id.recycler)
        repeat(2) { layOut(list); repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) } }
        return a to list
    }

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
    }

    /** The shown text [label] in the list, laid out again (a frame may have fitted the list back to the window). */
    private fun row(list: RecyclerView, label: String): View {
        layOut(list)
        fun walk(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
        return walk(list).filterIsInstance<TextView>().single { it.isShown && it.text.toString() == label }
    }

    /**
     * The item page's rows for payment and shipping, safe shopping and pay later, and (where Remote
     * Config separates shipping from payment) the shipping row, touched at their place on the page, open their pages.
     */
    @Test
    fun theItemPagesRowsOpenTheirPagesByATouch() {
        val config = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().apply { fetch(0); activate() }
        val (a, list) = laidOut("1001")
        val rows = listOf(R.string.item_info_payment_shipment to ItemBelreNixActivity::class.java,
            R.string.item_info_safe_declaration to SafetyActivity::class.java, R.string.item_info_bnpl_banner to BnplBannerActivity::class.java)
        for ((label, page) in rows) {
            touch(list, row(list, a.getString(label)))
            assertEquals(a.getString(label), page.name, shadowOf(a).nextStartedActivity?.component?.className)
        }
        config.setDefaultsAsync(mapOf<String, Any>("item_shipping_separated" to true))
        try {
            val (b, separated) = laidOut("1001")
            touch(separated, row(separated, b.getString(R.string.shipping_text_title)))
            assertEquals(ShippingWebViewActivity::class.java.name, shadowOf(b).nextStartedActivity?.component?.className)
        } finally {
            config.setDefaultsAsync(mapOf<String, Any>("item_shipping_separated" to false))
        }
    }


    @Test
    fun imagesOpenAsAGridThenFullScreen() {
        val a = open("1001")
        presenter(a).onShareClicked(View(a))
        val grid = RunningApp.next(a)
        assertTrue(grid is ItemImagesActivity)
        val list = views(grid).filterIsInstance<RecyclerView>().single { it.id != R.id.menu_recycler }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        (0 until list.childCount).map { list.getChildAt(it) }.flatMap { c -> views(grid).filter { v -> generateSequence(v) { it.parent as? View }.contains(c) } }
            .firstOrNull { it.hasOnClickListeners() }!!.performClick()
        val pager = RunningApp.next(grid)
        assertTrue(pager is ImageViewPagerActivity)
        assertTrue(pager.intent.getStringArrayExtra("urls")!!.single().startsWith(base))
    }

    @Test
    fun paymentMethodsAndShippingFeesOfTheShop() {
        val a = open("1001")
        presenter(a).onSaveClicked(View(a))
        val page = RunningApp.next(a)
        assertTrue(page is ItemBelreNixActivity)
        RunningApp.settle()
        val shown = start.listedTexts(page.window.decorView)
        assertTrue(shown.any { it.contains("クレジットカード") })
    }

    private fun web(page: Activity) = views(page).filterIsInstance<WebView>().single()

    private fun SemanticsNode.spinning(): Boolean =
        SemanticsProperties.ProgressBarRangeInfo in config || children.any { it.spinning() }

    /** Whether the screen's Compose content shows a progress indicator. */
    private fun spinning(page: Activity) = views(page).filterIsInstance<RootForTest>()
        .any { it.measureAndLayoutForTest(); it.semanticsOwner.unmergedRootSemanticsNode.spinning() }

    @Test
    fun shippingInfoPageOfTheItemShowsOnceItsPageIsDrawn() {
        val a = open("1001")
        // The spinner turns until the page is drawn; frames are run only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        try {
            presenter(a).onCopyClicked(View(a))
            val page = RunningApp.next(a)
            assertTrue(page is ShippingWebViewActivity)
            val web = web(page)
            assertEquals("$base/web/shops/shipping/1001", shadowOf(web).lastLoadedUrl)
            assertTrue(spinning(page))
            // Robolectric's WebView loads nothing; a device's tells its client when the page is first drawn.
            shadowOf(web).webViewClient.onPageCommitVisible(web, shadowOf(web).lastLoadedUrl)
            views(page)
            assertTrue(!spinning(page))
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }

    @Test
    fun safeShoppingPageTakesThePagesTitle() {
        val a = open("1001")
        presenter(a).onReviewClicked(View(a))
        val page = RunningApp.next(a)
        assertTrue(page is SafetyActivity)
        val web = web(page)
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("/safety"))
        shadowOf(web).webChromeClient!!.onReceivedTitle(web, "安心してお買い物いただくために")
        assertTrue(start.shownTexts(page).toString(), "安心してお買い物いただくために" in start.shownTexts(page))
    }

    @Test
    fun payLaterBannerOpensThePageThatRemoteConfigNames() {
        // Remote Config as the app's start (StartupPresenter) fetches and activates it.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        val a = open("1001")
        presenter(a).onBuyClicked(View(a))
        val page = RunningApp.next(a)
        assertTrue(page is BnplBannerActivity)
        assertEquals("$base/web/info/bnpl", shadowOf(web(page)).lastLoadedUrl)
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
