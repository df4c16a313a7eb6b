/*
 * Opens the search autocomplete screen inside the app that RunningApp starts once per class, on a
 * very tall screen qualifier. It collects the texts the screen shows and checks that four trend
 * keywords are among them, in any order.
 */
package garvivio

import `in`.thebase.base.contents.search.autocomplete.SearchAutocompleteActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.RunningApp
import start.open
import start.shownTexts

/** The trend keywords as the search screen shows them before a word is typed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class TrendKeywordsTest {

    @Test
    fun searchScreenShowsTheTrendKeywords() {
        val search = open<SearchAutocompleteActivity> { SearchAutocompleteActivity.launch(it) }

        val texts = shownTexts(search)
        // The message prints every shown text when a keyword is missing.
        assertTrue(texts.toString(), listOf("マグカップ", "珈琲豆", "リネン", "クッキー").all { it in texts })
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
