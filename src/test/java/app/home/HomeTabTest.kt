/*
 * Each test launches MainActivity through RunningApp, which is started once for the class in up
 * and stopped in down. The tall-window qualifier gives the whole Home feed room to lay out, so
 * text and icon lookups can find rows far down the screen. Server-side favourites and follows are
 * read from ApiStandIn.store under the device's uniqueKey from AppPrefs. Activities the screen
 * starts are only recorded, and the tests read them back through
 * shadowOf(...).nextStartedActivity.
 */
package app.home

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import `in`.thebase.base.cart.CheckoutCartActivity
import `in`.thebase.base.contents.coupon.CouponListActivity
import `in`.thebase.base.R
import `in`.thebase.base.contents.main.MainActivity
import `in`.thebase.base.view.ui.activity.FavoriteItemActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import prefs.AppPrefs
import prefs.PrefManager
import standin.ApiStandIn
import start.RunningApp
import start.ScreenText
import start.fingerAt
import start.open
import start.ShadowPlayServices
import start.shownTexts
import java.util.UUID

/**
 * The Home tab as MainActivity shows it at start (notice, favourites card, shops, hearts) with its toolbar shortcuts and the follow
 * button of its recommended shops, its data from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"], qualifiers = "w400dp-h4000dp")
class HomeTabTest {

    @Test
    fun homeFeedShowsEmergencyNoticeFavouritesAndRecommendedShops() {
        // A random device key gives this test its own server record; it is stored before launch so
        // the app sends it.
        val device = "device-" + UUID.randomUUID()
        AppPrefs(PrefManager(ApplicationProvider.getApplicationContext())).uniqueKey = device
        // Favouriting 1001 before launch gives the favourites card, and the group recommended for
        // it, something to show.
        ApiStandIn.store!!.device(device).favs += "1001"
        val main = RunningApp.launch(MainActivity::class.java)
        val texts = shownTexts(main)
        assertTrue(texts.toString(), "システムメンテナンスのお知らせ" in texts)
        assertTrue(texts.toString(), listOf("青空雑貨店", "こもれび珈琲").all { it in texts })
        // A heart touched on an item's tile (a small icon; the second on Home, in the group recommended for the favourite)
        // favourites that item at the server, logged in or not, and shows it on; a second touch takes both back.
        val heart = ScreenText.icons().filter { it.size.height < 60 }[1].boundsInWindow.center
        // This is the store's mutable collection itself, so later reads see the changes the
        // touches make at the server.
        val favs = ApiStandIn.store!!.device(device).favs
        // A lambda, so each call reads the current UI state; the cast fails unless the state is
        // Success, and single() requires exactly one recommended group.
        val group = { (ViewModelProvider(main.supportFragmentManager.findFragmentByTag("home")!!)[HomeViewModel::class.java].uiStateFlow.value as HomeViewModel.UiState.Success).viewData.recommendedItemGroups!!.single().recommendedItems }
        // The touch is dispatched at the heart's window coordinates on the decor view, not as a
        // click on a found view.
        fingerAt(main.window.decorView, heart.x, heart.y)
        RunningApp.settle(500)
        // Two favourites: the seeded 1001 and the touched item.
        assertEquals(2, favs.size)
        // The last id added is the touched item, and its entry in the group must now show as
        // favourited.
        assertTrue(group().single { it.entry.id.toString() == favs.last() }.isFavorite)
        fingerAt(main.window.decorView, heart.x, heart.y)
        RunningApp.settle(500)
        // The second touch removes the touched item and leaves only the seeded 1001.
        assertEquals(setOf("1001"), favs.toSet())
        assertTrue(group().none { it.isFavorite })

        assertTrue(ScreenText.click(main.getString(R.string.home_grid_favorite_item)))
        assertEquals(FavoriteItemActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun toolbarShortcutsOpenTheCartAndTheCouponHelp() {
        // The cart shortcut is found by its view tag, and clicking it starts CheckoutCartActivity.
        val main = RunningApp.launch(MainActivity::class.java)
        main.window.decorView.findViewWithTag<View>("cart").performClick()
        assertEquals(CheckoutCartActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // The coupon list opens with a null argument, and its help icon must open exactly the
        // address held in the remote config under coupon_help_url.
        val coupons = open<CouponListActivity> { CouponListActivity.start(it, null) }
        coupons.window.decorView.findViewWithTag<View>("help_coupon").performClick()
        assertEquals(ApiStandIn.remoteConfig()["coupon_help_url"], shadowOf(coupons).nextStartedActivity.dataString)
    }

    @Test
    fun aShopIsFollowedFromHomeAndUnfollowedAfterConfirming() {
        // The follows collection is read live from the store, as the favourites are above.
        val main = RunningApp.launch(MainActivity::class.java)
        val follows = ApiStandIn.store!!.device(AppPrefs(PrefManager(main)).uniqueKey).follows
        assertTrue(follows.isEmpty() && "青空雑貨店" in shownTexts(main))
        // Clicking the shop's follow button records one follow at the server and relabels the
        // button as following.
        assertTrue(ScreenText.click("フォロー"))
        RunningApp.settle(500)
        assertEquals(1, follows.size)
        assertTrue(ScreenText.shown().contains("フォロー中"))

        assertTrue(ScreenText.click("フォロー中"))
        // Idling the main looper lets the confirmation dialog appear before it is fetched.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Only after the dialog's positive button is clicked is the follow removed at the server.
        RunningApp.settle(500)
        assertTrue(follows.isEmpty())
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
