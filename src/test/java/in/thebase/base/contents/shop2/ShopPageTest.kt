package `in`.thebase.base.contents.shop2

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

/** The shop page and what starts from it (jobs 40-42, 47), opened as the app's navigator opens it, against the stand-in. */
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

    private fun android.view.View.all(): List<android.view.View> =
        listOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private inline fun <reified T : android.view.View> android.view.View.findViewsOfType(): List<T> = all().filterIsInstance<T>()

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
