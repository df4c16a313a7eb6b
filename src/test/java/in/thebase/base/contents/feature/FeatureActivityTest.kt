/*
 * Opens the feature page with id "1" as a Home banner would, then checks both the title shown and
 * the URL that the page's WebView was last asked to load.
 */
package `in`.thebase.base.contents.feature

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.RunningApp
import start.open
import start.shownTexts

/** The feature page, opened by id as a Home feature banner opens it. */
@RunWith(RobolectricTestRunner::class)
class FeatureActivityTest {

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null when there
     * is none.
     */
    private fun View.webView(): WebView? = this as? WebView
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }

    @Test
    fun featureLoadedByIdShowsItsTitleAndPage() {
        val feature = open<FeatureActivity> { FeatureActivity.startWithFeatureName(it, "1") }

        assertTrue(shownTexts(feature).toString(), "毎日使いたい器特集" in shownTexts(feature))
        // Robolectric's WebView only records the URL it was given, so the shadow's lastLoadedUrl
        // is what gets checked.
        val page = shadowOf(feature.window.decorView.webView()!!).lastLoadedUrl
        // Only the path is compared, so the test holds whatever host and port the running server
        // uses.
        assertTrue(page, page.endsWith("/web/features/1"))
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
