package `in`.thebase.base.contents.shop2

import start.fingerOn
import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.webkit.WebView
import `in`.thebase.base.R
import `in`.thebase.base.contents.inquiry.InquiryActivity
import `in`.thebase.base.contents.message.MessageActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ApiStandIn
import start.RunningApp
import start.clickText
import start.listedTexts

/** The shop page and what starts from it, opened as the app's navigator opens it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShopPageTest {
    private fun open(follow: Boolean = false): Activity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val nav = core.AppNavigator()
        if (follow) nav.openShopFollow(from, "aozora") else nav.openShop(from, "aozora")
        return RunningApp.next(from)
    }

    private fun Activity.root() = window.decorView

    @Test
    fun shopPageShowsItsTabs() {
        val shown = listedTexts(open().root())
        assertTrue(shown.toString(), shown.containsAll(listOf("青空雑貨店", "アイテム", "ブログ", "ショップ情報", "レビュー")))
        assertTrue(shown.toString(), shown.containsAll(listOf("北欧マグカップ", "木のプレート", "夏季休業のお知らせ", "色がきれいで毎朝使っています。")))
    }

    @Test
    fun openingToFollowFollowsTheShop() {
        open(follow = true)
        assertTrue(ApiStandIn.store!!.devices.values.any { "aozora" in it.follows })
    }

    /** A finger's tap at the middle of [view], as the page's window gets it. */
    private fun Activity.touch(view: android.view.View) {
        fingerOn(view)
        RunningApp.settle()
    }

    /** The header's follow button, touched at its place on the page (the shop menu's overlay stays closed until the menu opens). */
    @Test
    fun theFollowButtonTakesATouch() {
        val store = ApiStandIn.store!!
        synchronized(store) { store.devices.values.forEach { it.follows.remove("aozora") } }
        val shop = open()
        shop.touch(shop.root().findViewsOfType<Button>().single { it.isShown && it.text == shop.getString(R.string.shop_follow_add) })
        assertTrue(store.devices.values.any { "aozora" in it.follows })
    }

    /** A similar shop's card (under the items) has its follow state, so its button takes a touch and follows that shop. */
    @Test
    fun aSimilarShopsFollowButtonTakesATouch() {
        val store = ApiStandIn.store!!
        synchronized(store) { store.devices.values.forEach { it.follows.remove("komorebi") } }
        val shop = open()
        shop.findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.app_bar).setExpanded(false, false)
        val list = shop.root().findViewsOfType<androidx.recyclerview.widget.RecyclerView>().first { it.isShown && it.adapter!!.itemCount > 3 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        RunningApp.settle(300)
        val name = list.findViewsOfType<android.widget.TextView>().single { it.isShown && it.text == "こもれび珈琲" }
        val button = generateSequence(name.parent as android.view.View) { it.parent as? android.view.View }.firstNotNullOf { it.findViewsOfType<Button>().singleOrNull() }
        assertTrue(button.isEnabled)
        shop.touch(button)
        assertTrue(store.devices.values.any { "komorebi" in it.follows })
        // The followed state shows the background the card sets (no theme tint painted over it).
        assertNull(button.backgroundTintList)
    }

    /** The header's message button, touched at its place, opens the messages with the shop. */
    @Test
    fun theMessageButtonTakesATouch() {
        val shop = open()
        shop.touch(shop.findViewById(R.id.btn_message))
        assertEquals(MessageActivity::class.java.name, shadowOf(shop).nextStartedActivity?.component?.className)
    }

    /** The header's SNS button opens the panel of the shop's accounts: a row shows its icon and name, and, touched at its place, opens the account's page. */
    @Test
    fun theSnsPanelsRowTakesATouch() {
        val shop = open()
        shop.touch(shop.findViewById(R.id.btn_sns))
        val name = shop.findViewById<android.view.View>(R.id.sns_list).findViewsOfType<android.widget.TextView>().single { it.isShown && it.text == "X" }
        val row = name.parent as android.view.View
        assertTrue("${name.width}x${name.height}", name.width >= name.paint.measureText("X") && name.height >= name.lineHeight)
        assertTrue(row.findViewsOfType<android.widget.ImageView>().single().run { width > 0 && height > 0 })
        shop.touch(row)
        assertEquals("https://x.com/aozora_zakka", shadowOf(shop).nextStartedActivity?.dataString)
    }

    /** The shop-info tab's inquiry row, touched at its place, opens the inquiry to the shop. */
    @Test
    fun theInfoTabsInquiryRowOpensTheShopInquiry() {
        val shop = open()
        // The tabs: items, blog, shop info, reviews.
        shop.findViewById<androidx.viewpager.widget.ViewPager>(R.id.pager).setCurrentItem(2, false)
        RunningApp.settle(300)
        // Scrolled up as a finger does, the header folds away above the tab's rows.
        shop.findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.app_bar).setExpanded(false, false)
        RunningApp.settle(300)
        shop.touch(shop.findViewById(R.id.pane_contact))
        assertEquals(InquiryActivity::class.java.name, shadowOf(shop).nextStartedActivity?.component?.className)
    }

    @Test
    fun shareSendsTheShopsNameAndLink() {
        val shop = open()
        clickText(shop.root(), "シェアする")
        RunningApp.settle(500)
        val sent = shadowOf(shop).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("青空雑貨店"))
        // The link goes through the app's own link host.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!, sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://links.storefront.example/?link="))
    }

    @Test
    fun blogArticleOpensItsPage() {
        val shop = open()
        clickText(shop.root(), "夏季休業のお知らせ")
        val article = RunningApp.next(shop)
        val web = article.root().findViewsOfType<WebView>().single()
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.matches(Regex(".*/shops/aozora/blog/\\d+")))
    }

    /** A blog row shows the article's title in its title view, above the date. */
    @Test
    fun aBlogRowShowsTheTitleInItsTitleView() {
        val shop = open()
        shop.findViewById<androidx.viewpager.widget.ViewPager>(R.id.pager).setCurrentItem(1, false)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // The first article's row (its title also heads the items tab, in a view of its own).
        val ids = shop.root().findViewsOfType<android.widget.TextView>().filter { it.text.toString() == "新作マグカップ入荷しました" }.map { it.id }
        assertTrue(ids.toString(), R.id.txt_title in ids && R.id.txt_date !in ids)
    }

    private fun android.view.View.all(): List<android.view.View> =
        listOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private inline fun <reified T : android.view.View> android.view.View.findViewsOfType(): List<T> = all().filterIsInstance<T>()

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
