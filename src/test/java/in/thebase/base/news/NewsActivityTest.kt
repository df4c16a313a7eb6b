package `in`.thebase.base.news

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import `in`.thebase.base.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.RunningApp
import start.shownTexts

/** The notifications screen (job 87) and its news tabs (job 86), opened as the toolbar bell and My page open it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class NewsActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun openNews(): ActivityController<NewsActivity> {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        NewsActivity.start(from)
        return Robolectric.buildActivity(NewsActivity::class.java, shadowOf(from).nextStartedActivity).setup()
            .also { RunningApp.settle() }
    }

    @Test
    fun notificationsScreenShowsItsTwoTabs() {
        val texts = shownTexts(openNews().get())
        val tabs = listOf(R.string.news_title, R.string.news_tab_shop, R.string.news_tab_pay_id).map(app::getString)
        assertTrue(texts.toString(), tabs.all { it in texts })
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
