/*
 * Tests of the followed-shops list, each starting by following "komorebi" through the navigator
 * from a bare host activity. Each test then opens the list through openNotifications and checks
 * the follows kept in ApiStandIn's store. Both tests follow the shop themselves, so neither
 * depends on the other running first.
 */
package `in`.thebase.base.contents.follow

import android.app.Activity
import android.content.DialogInterface
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import `in`.thebase.base.R
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.ApiStandIn
import start.RunningApp
import start.listedTexts

/** The followed-shops list and unfollowing from it, as the navigator opens it, after following from a shop page. */
@RunWith(RobolectricTestRunner::class)
class FollowedShopsTest {
    @Test
    fun listShowsTheFollowedShop() {
        // A plain Activity built and set up by Robolectric, used only as the context the navigator
        // starts from.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        core.AppNavigator().openShopFollow(from, "komorebi")
        // Launches the activity the navigator asked to start, so the follow reaches the server
        // before it is checked.
        RunningApp.next(from)
        // Any device counts, since the device key is not read here.
        assertTrue(ApiStandIn.store!!.devices.values.any { "komorebi" in it.follows })
        core.AppNavigator().openNotifications(from)
        val shown = listedTexts(RunningApp.next(from).window.decorView)
        assertTrue(shown.toString(), "こもれび珈琲" in shown)
        // A shop that was never followed must not be listed.
        assertFalse(shown.toString(), "星空アパレル" in shown)
    }

    @Test
    fun unfollowFromTheListReachesTheServer() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        core.AppNavigator().openShopFollow(from, "komorebi")
        RunningApp.next(from)
        core.AppNavigator().openNotifications(from)
        // Cast so the confirmation dialog can be found through supportFragmentManager.
        val screen = RunningApp.next(from) as AppCompatActivity
        val list = rows(screen.window.decorView)!!
        // Row 0 is taken to be the followed shop.
        start.fingerOn(list.getChildAt(0).findViewById<Button>(R.id.btn_unfollow))
        // 300 ms gives the confirmation dialog time to show before it is looked up.
        RunningApp.settle(300)
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().first().dialog
        // The positive button confirms the unfollow; a negative button would leave the follow in
        // place.
        start.fingerOn((dialog as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        RunningApp.settle()
        assertFalse(ApiStandIn.store!!.devices.values.any { "komorebi" in it.follows })
    }

    /**
     * Depth-first search returning the first RecyclerView in the tree, or null.
     */
    private fun rows(v: android.view.View): RecyclerView? = v as? RecyclerView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rows(g.getChildAt(it)) } }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
