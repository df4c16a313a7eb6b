/*
 * Opens MainActivity's Favorite tab over ApiStandIn and checks what it lists and what its cards
 * do. openTab waits for the device record and writes favourites and a folder into it. It then
 * selects the tab and triggers its refresh, so the tab reloads that data. One test checks how the
 * folder's name and count are laid out and that tapping the folder starts
 * FavoriteFolderItemActivity. The other creates a folder through the dialog and checks both the
 * record and the list.
 */
package app.config

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import `in`.thebase.base.R
import `in`.thebase.base.contents.main.MainActivity
import `in`.thebase.base.view.ui.activity.FavoriteFolderItemActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.ApiStandIn
import standin.Store
import prefs.AppPrefs
import prefs.PrefManager
import start.RunningApp
import start.clickText
import start.listedTexts

/** The Favorite tab: the all-favourites card and the folders; its last card creates a folder. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [start.ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class FavoriteTabTest {

    /**
     * Set by openTab. The folder test reads it after saving to see what reached the server record.
     */
    private lateinit var dev: Store.Device

    /** The stand-in's record of this device, once the app has registered it at start. */
    private fun device(main: MainActivity): Store.Device {
        val prefs = AppPrefs(PrefManager(main))
        val end = System.currentTimeMillis() + 5000
        // Polls in 100 ms settles for up to 5 s until the app has stored its unique key. On
        // timeout the lookup still runs with whatever key is held.
        while (!prefs.isUniqueKeySet && System.currentTimeMillis() < end) RunningApp.settle(100)
        return ApiStandIn.store!!.device(prefs.uniqueKey)
    }

    private fun openTab(): Pair<MainActivity, View> {
        val main = RunningApp.launch(MainActivity::class.java)
        // What this device has favourited and filed before.
        dev = device(main)
        // Written straight into the record after launch, so the tab can show them only after the
        // refresh below.
        dev.favs += listOf("1001", "2001")
        dev.folders += Store.Folder(ApiStandIn.store!!.nextId(), "うつわ", linkedSetOf("1001"))
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_bar).selectedItemId = R.id.bottom_nav_favorite
        // first throws if no FavoriteFolderListFragment is attached after the tab switch.
        val tab = main.supportFragmentManager.fragments.first { it is FavoriteFolderListFragment }
        // Pulled down, the tab reloads what the server holds now.
        (tab as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        RunningApp.settle()
        return main to tab.requireView()
    }

    @Test
    fun theTabShowsAllFavouritesAndTheFoldersAndOpensOne() {
        val (main, tab) = openTab()
        val shown = listedTexts(tab)
        assertTrue(shown.toString(), shown.containsAll(listOf("すべてのお気に入り", "うつわ")))
        // The folder's count stands under its name, not drawn over it.
        val (name, count) = listOf("うつわ", "1件").map { t -> ArrayList<View>().also { tab.findViewsWithText(it, t, View.FIND_VIEWS_WITH_TEXT) }.single() }
        // Takes each view's y position in the window. The single() calls just before fail unless
        // each text appears exactly once.
        val (nameAt, countAt) = listOf(name, count).map { v -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        // The name must sit above the count: a name at y 100 that is 40 tall needs the count at y
        // 140 or lower.
        assertTrue("name at $nameAt, count at $countAt", nameAt + name.height <= countAt)
        clickText(tab, "うつわ")
        // Tapping the folder must have started FavoriteFolderItemActivity, read from the next
        // started intent.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(FavoriteFolderItemActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun theLastCardCreatesAFolder() {
        val (main, tab) = openTab()
        clickText(tab, main.getString(R.string.bottom_sheet_create_list))
        RunningApp.settle(300)
        // The dialog may be held by a top-level fragment or by one of its children, so both levels
        // are searched. The dialog of the first DialogFragment found is used.
        val dialog = main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<DialogFragment>().first().dialog as androidx.appcompat.app.AlertDialog
        findEdit(dialog.window!!.decorView)!!.setText("ギフト")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        RunningApp.settle()
        assertTrue(dev.folders.any { it.name == "ギフト" })
        assertTrue(listedTexts(tab).contains("ギフト"))
    }

    /**
     * Searches depth-first in child order and returns the first EditText found, or null when the
     * tree has none.
     */
    private fun findEdit(v: View): EditText? = when (v) {
        is EditText -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findEdit(v.getChildAt(it)) }
        else -> null
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
