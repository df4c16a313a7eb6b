/*
 * Robolectric tests of the all-favourites screen. Each test seeds ApiStandIn's record of this
 * device with favourite items and an empty folder. It then opens FavoriteItemActivity from the
 * Favorite tab's all-favourites card and reads the list through the FavoriteButton items of the
 * RecyclerView adapters. Select mode is entered from the settings menu, and a card is chosen by
 * calling its onItemClick. The add button then opens a folder sheet. Picking a folder, or creating
 * one from the sheet, changes the device's folders in the store, and the tests read those folders
 * back.
 */
package `in`.thebase.base.view.ui.activity

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.couponlist.FavoriteButton
import app.ui.recycler.ObservableAdapter
import app.config.FavoriteFolderListFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import `in`.thebase.base.R
import `in`.thebase.base.contents.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.AppPrefs
import prefs.PrefManager
import standin.ApiStandIn
import standin.Store
import start.RunningApp
import start.clickText
import start.shownTexts

/**
 * All favourite items as the Favorite tab's all-favourites card opens them, and the items
 * chosen there in select mode added to a folder, or to a new one made from the sheet's last row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [start.ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class FavoriteItemActivityTest {

    /**
     * Set by openAll on each run; the tests read its items after the app has added to it.
     */
    private lateinit var folder: Store.Folder

    private fun openAll(): FavoriteItemActivity {
        val main = RunningApp.launch(MainActivity::class.java)
        val prefs = AppPrefs(PrefManager(main))
        // Waits up to 5 seconds, in 100 ms steps, for the app to save its unique key, because the
        // store's device record is looked up by that key.
        val end = System.currentTimeMillis() + 5000
        while (!prefs.isUniqueKeySet && System.currentTimeMillis() < end) RunningApp.settle(100)
        val dev = ApiStandIn.store!!.device(prefs.uniqueKey)
        // Seeded before the tab loads, so the refresh below already sees both favourites and the
        // folder.
        dev.favs += listOf("1001", "2001")
        folder = Store.Folder(ApiStandIn.store!!.nextId(), "うつわ", linkedSetOf()).also { dev.folders += it }
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_bar).selectedItemId = R.id.bottom_nav_favorite
        // The tab's onRefresh is called directly so that it reloads after the seeding, rather than
        // relying on an earlier load.
        val tab = main.supportFragmentManager.fragments.first { it is FavoriteFolderListFragment }
        (tab as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        RunningApp.settle()
        clickText(tab.requireView(), "すべてのお気に入り")
        return (RunningApp.next(main) as FavoriteItemActivity).also { loaded(it) }
    }

    /** Draws the list, whose progress row asks for the first page, and waits for it. */
    private fun loaded(screen: FavoriteItemActivity) {
        shownTexts(screen)
        RunningApp.settle()
    }

    @Test
    fun allFavouriteItemsAreListed() {
        val screen = openAll()
        // The expected order is the reverse of the order in which the favourites were added.
        assertEquals(listOf("2001", "1001"), cards(screen.window.decorView).map { it.id })
        assertTrue(shownTexts(screen).containsAll(listOf("深煎りブレンド 200g", "北欧マグカップ")))
    }

    @Test
    fun aChosenItemGoesIntoTheFolderPicked() {
        val sheet = folderSheetFor(openAll(), "1001")
        clickText(sheet.dialog!!.window!!.decorView, "うつわ")
        RunningApp.settle(1000)
        assertEquals(setOf("1001"), folder.items)
    }

    @Test
    fun theSheetsNewListRowCreatesAFolderHoldingTheChosenItem() {
        val screen = openAll()
        val sheet = folderSheetFor(screen, "2001")
        clickText(sheet.dialog!!.window!!.decorView, screen.getString(R.string.bottom_sheet_create_list))
        RunningApp.settle(300)
        // The naming dialog is the dialog fragment that is not the sheet; its text field is then
        // found by walking the dialog's views.
        val named = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().first { it !== sheet }
        val dialog = named.dialog as AlertDialog
        findEdit(dialog.window!!.decorView)!!.setText("ギフト")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        RunningApp.settle(1000)
        // The device record is fetched again by the saved unique key, because openAll keeps its
        // own record in a local variable.
        val dev = ApiStandIn.store!!.device(AppPrefs(PrefManager(screen)).uniqueKey)
        assertEquals(setOf("2001"), dev.folders.single { it.name == "ギフト" }.items)
    }

    /** Select mode from the settings menu, the item chosen (a card's tap, its onItemClick), then the add button's folder sheet. */
    private fun folderSheetFor(screen: FavoriteItemActivity, itemId: String): DialogFragment {
        screen.window.decorView.findViewWithTag<View>("settings").performClick()
        RunningApp.settle(500)
        clickText(screen.findViewById(R.id.menu_recycler), screen.getString(R.string.favorite_folder_select))
        // single fails the test unless exactly one card has this id.
        cards(screen.window.decorView).single { it.id == itemId }.onItemClick(screen.window.decorView)
        clickText(screen.window.decorView, screen.getString(R.string.btn_add_to_selected_item))
        RunningApp.settle(1000)
        // single also checks that the folder sheet is the only dialog fragment open.
        return screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
    }

    /**
     * Returns the first EditText in the tree, depth first, or null if there is none.
     */
    private fun findEdit(v: View): EditText? = when (v) {
        is EditText -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findEdit(v.getChildAt(it)) }
        else -> null
    }

    /** The item cards that the screen's list holds (what the grid shows, one card an item). */
    private fun cards(v: View): List<FavoriteButton> = when (v) {
        is RecyclerView -> (v.adapter as? ObservableAdapter)?.items?.filterIsInstance<FavoriteButton>().orEmpty()
        is ViewGroup -> (0 until v.childCount).flatMap { cards(v.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
