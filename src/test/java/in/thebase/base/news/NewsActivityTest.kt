package `in`.thebase.base.news

import start.fingerOn
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import `in`.thebase.base.R
import `in`.thebase.base.contents.coupon.CouponListActivity
import `in`.thebase.base.contents.main.MainActivity
import `in`.thebase.base.contents.shop2.ShopBlogArticleActivity
import `in`.thebase.base.contents.shop_push.IxveNorActivity
import `in`.thebase.base.view.widget.RoundImageView
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import prefs.AppPrefs
import prefs.PrefManager
import notice.NewsTabType
import start.RunningApp
import start.ScreenText
import start.ShadowPlayServices
import start.shownTexts

/**
 * The notifications screen and its news tabs (shop news, PAY ID news, the followed shops' timeline),
 * opened from the app's start as My page's お知らせ row opens it, touched at its place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"], qualifiers = "w400dp-h4000dp")
class NewsActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun openNews(): ActivityController<NewsActivity> {
        val main = RunningApp.launch(MainActivity::class.java)
        fingerOn(main.findViewById<BottomNavigationView>(R.id.bottom_nav_bar).findViewById(R.id.bottom_nav_others))
        RunningApp.settle()
        fingerOn(main.window.decorView, app.getString(R.string.others_section_name_news))
        RunningApp.settle(300)
        val intent = RunningApp.started(main).first()
        assertEquals(NewsActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(NewsActivity::class.java, intent).setup().also { RunningApp.settle() }
    }

    @After
    fun close() = RunningApp.close()

    @Test
    fun notificationsScreenShowsItsTabs() {
        val texts = shownTexts(openNews().get())
        val tabs = listOf(R.string.news_title, R.string.news_tab_shop, R.string.news_tab_pay_id, R.string.news_tab_timeline).map(app::getString)
        assertTrue(texts.toString(), tabs.all { it in texts })
    }

    /** A finger's tap at the middle of [view], as the activity gets it, then the clock run on as a phone's runs. */
    private fun Activity.touch(view: View) {
        fingerOn(view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        RunningApp.settle()
    }

    private fun View.withDescendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).withDescendants() } } ?: emptyList())

    private fun View.onScreen(): Rect = IntArray(2).also { getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun timelineTabListsTheFollowedShopsNews() {
        val news = openNews().get()
        news.touch(news.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.view)
        val timeline = news.supportFragmentManager.fragments.filterIsInstance<NewsTabFragment>().single().childFragmentManager.fragments
            .single { it.arguments?.getSerializable("SHOW_CONTENT_TYPE_KEY") == NewsTabType.TIMELINE }
        // The rows are laid out on the page, not only bound.
        val list = timeline.requireView().findViewById<RecyclerView>(R.id.recycler)
        assertTrue(list.childCount > 0 && (0 until list.childCount).all { list.getChildAt(it).height > 0 })
        val rows = shownTexts(timeline.requireView())
        assertTrue(rows.toString(), "青空雑貨店が新商品を公開しました" in rows && "クーポンが届きました" !in rows)
        // The row's title lies clear of its images (images as wide as the row lay over it).
        val shown = (0 until list.childCount).flatMap { list.getChildAt(it).withDescendants() }.filter { it.isShown && it.width > 0 }
        val title = shown.filterIsInstance<TextView>().single { it.text == "青空雑貨店が新商品を公開しました" }
        assertTrue(shown.filterIsInstance<ImageView>().none { Rect.intersects(it.onScreen(), title.onScreen()) })
        // The picture at the row's end is its item's, loaded from the news' item images (not an empty square).
        val row = (0 until list.childCount).map(list::getChildAt).single { title in it.withDescendants() }
        assertTrue(row.withDescendants().filterIsInstance<ImageView>().filter { it.isShown }.maxBy { it.onScreen().left }.drawable != null)
        // The new item's news, touched at its place, opens the item.
        news.touch(title)
        assertEquals("1004", RunningApp.started(news).last().getStringExtra("key_item_id"))
        // The blog's news opens its article, the shop's notice its notice page.
        news.touch(shown.filterIsInstance<TextView>().single { it.text == "こもれび珈琲がブログを更新しました" })
        val article = RunningApp.started(news).last()
        assertEquals(ShopBlogArticleActivity::class.java.name to "/shops/komorebi/blog/201",
            article.component?.className to Uri.parse(article.getStringExtra("key_url")).path)
        news.touch(shown.filterIsInstance<TextView>().single { it.text == "青空雑貨店からのお知らせ" })
        val notice = RunningApp.started(news).last()
        assertEquals(IxveNorActivity::class.java.name to "sp1", notice.component?.className to notice.getStringExtra("key_shop_notification_id"))
        // The notice page's bar shows its title, not the app's name.
        val page = RunningApp.launch(IxveNorActivity::class.java, notice)
        val bar = page.findViewById<TextView>(R.id.text_title)
        assertEquals(app.getString(R.string.shop_push_title) to true, bar?.text?.toString() to bar?.isShown)
        // The page shows the notice's own picture with its height, drawn with its pixels.
        val picture = page.window.decorView.withDescendants().filterIsInstance<RoundImageView>().first { it.isShown && it.width > 0 }
        assertTrue("${picture.width} x ${picture.height}", picture.height > 0)
        val drawn = Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888).also { picture.draw(Canvas(it)) }
        // The stand-in serves push/sp1.png in one colour taken from its path.
        assertEquals(0x404040 or ("/img/push/sp1.png".hashCode() and 0xBFBFBF), drawn.getPixel(picture.width / 2, picture.height / 2) and 0xFFFFFF)
    }

    @Test
    fun shopNewsAndPayIdNewsAreListedAndMarkedRead() {
        val screen = openNews()
        val news = screen.get()
        val shopNews = shownTexts(news)
        assertTrue(shopNews.toString(), "クーポンが届きました" in shopNews)
        // The coupon's news, touched at its place, opens the coupon list.
        news.touch(news.window.decorView.withDescendants().filterIsInstance<TextView>().first { it.isShown && it.text == "クーポンが届きました" })
        assertEquals(CouponListActivity::class.java.name, RunningApp.started(news).last().component?.className)

        news.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        RunningApp.settle()
        val payIdNews = shownTexts(news)
        assertTrue(payIdNews.toString(), "アプリをリニューアルしました" in payIdNews)
        // An article's web link opens in the browser tab.
        assertTrue(ScreenText.click("アプリをリニューアルしました"))
        val article = shadowOf(news).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "/web/info/renewal", article?.action to article?.data?.path)

        screen.pause()
        val prefs = AppPrefs(PrefManager(app))
        assertTrue(prefs.readNewsTime > 0 && prefs.readPayIdNewsTime > 0)
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
