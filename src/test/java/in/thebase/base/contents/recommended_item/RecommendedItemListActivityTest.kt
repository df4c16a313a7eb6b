/*
 * Gives a new device the favourite item 2001, opens MainActivity, and follows Home to the
 * recommended items list and on to an item page by touching texts, checking each screen's shown
 * texts on the way. The Config uses ShadowPlayServices, instruments com.google.android.gms.common
 * and sets a tall screen.
 */
package `in`.thebase.base.contents.recommended_item

import androidx.test.core.app.ApplicationProvider
import `in`.thebase.base.contents.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.AppPrefs
import prefs.PrefManager
import standin.ApiStandIn
import start.RunningApp
import start.ShadowPlayServices
import start.fingerOn
import start.shownTexts
import java.util.UUID

/** The recommended items list, opened by a touch on a recommendation group's header on MainActivity's Home. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"], qualifiers = "w400dp-h4000dp")
class RecommendedItemListActivityTest {

    @Test
    fun itemsRecommendedForAFavouriteAreListedFromHomeAndOpenTheirPage() {
        val device = "device-" + UUID.randomUUID()
        AppPrefs(PrefManager(ApplicationProvider.getApplicationContext())).uniqueKey = device
        // The favourite is added before MainActivity starts, so Home loads with it.
        ApiStandIn.store!!.device(device).favs += "2001"
        val main = RunningApp.launch(MainActivity::class.java)
        val home = shownTexts(main)
        assertTrue(home.toString(), "深煎りブレンド 200g" in home)
        // The group header is touched where the favourite's name, 深煎りブレンド 200g, is drawn on Home.
        fingerOn(main.window.decorView, "深煎りブレンド 200g")
        val list = RunningApp.next(main)

        val texts = shownTexts(list)
        assertTrue(texts.toString(), listOf("珈琲クッキー缶", "浅煎りエチオピア 200g").all { it in texts })
        fingerOn(list.window.decorView, "珈琲クッキー缶")
        // The item page opened from the list must show the cookie tin's description.
        val item = shownTexts(RunningApp.next(list))
        assertTrue(item.toString(), "珈琲の香りのクッキー詰め合わせ。" in item)
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
