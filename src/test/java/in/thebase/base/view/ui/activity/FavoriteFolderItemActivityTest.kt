package `in`.thebase.base.view.ui.activity

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.couponlist.FavoriteButton
import app.ui.recycler.ObservableAdapter
import app.config.FavoriteFolderFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import `in`.thebase.base.R
import `in`.thebase.base.contents.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import standin.Store
import start.RunningApp
import start.clickText
import start.fingerOn
import start.shownTexts
import java.util.concurrent.LinkedBlockingDeque

/**
 * One folder as its card on the Favorite tab opens it, and the folder's own actions:
 * rename, delete, moving an item to another folder and taking one out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [start.ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class FavoriteFolderItemActivityTest {

    private lateinit var folder: Store.Folder
    private lateinit var dev: Store.Device

    /** The stand-in's record of this device, once the app has registered it at start. */
    private fun device(main: MainActivity): Store.Device {
        val prefs = AppPrefs(PrefManager(main))
        val end = System.currentTimeMillis() + 5000
        while (!prefs.isUniqueKeySet && System.currentTimeMillis() < end) RunningApp.settle(100)
        return ApiStandIn.store!!.device(prefs.uniqueKey)
    }

    private fun openFolder(): FavoriteFolderItemActivity {
        val main = RunningApp.launch(MainActivity::class.java)
        dev = device(main)
        dev.favs += listOf("1001", "1002", "2001")
        folder = Store.Folder(ApiStandIn.store!!.nextId(), "うつわ", linkedSetOf("1001", "1002")).also { dev.folders += it }
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_bar).selectedItemId = R.id.bottom_nav_favorite
        val tab = main.supportFragmentManager.fragments.first { it is app.config.FavoriteFolderListFragment }
        (tab as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        RunningApp.settle()
        clickText(tab.requireView(), "うつわ")
        return (RunningApp.next(main) as FavoriteFolderItemActivity).also {
            // The list's progress row, once drawn, asks for the first page.
            shownTexts(it)
            RunningApp.settle()
        }
    }

    private fun items(screen: FavoriteFolderItemActivity): FavoriteFolderFragment =
        screen.supportFragmentManager.fragments.filterIsInstance<FavoriteFolderFragment>().single()

    @Test
    fun theFolderListsItsItems() {
        val screen = openFolder()
        assertEquals(listOf("1001", "1002"), cards(screen.window.decorView).map { it.id })
        // The list's header shows the folder's name as the screen opens.
        assertTrue("うつわ" in shownTexts(screen))
    }

    @Test
    fun renamingTheFolder() {
        val screen = openFolder()
        menu(screen, R.string.favorite_folder_rename)
        val dialog = dialog(screen, "RenameFragment")
        edit(dialog.window!!.decorView)!!.setText("食器")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        RunningApp.settle(1000)
        assertEquals("食器", folder.name)
    }

    @Test
    fun deletingTheFolderClosesIt() {
        val screen = openFolder()
        menu(screen, R.string.btn_delete)
        dialog(screen, "DeleteFragment").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        RunningApp.settle(1000)
        assertFalse(folder in dev.folders)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anItemTakenOutLeavesTheFolder() {
        val screen = openFolder()
        items(screen).onRemoveFavorite("1002")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        RunningApp.settle(1000)
        assertEquals(setOf("1001"), folder.items)
        assertTrue("1002" in dev.favs)
    }

    @Test
    fun aChosenItemMovesToAnotherFolder() {
        val screen = openFolder()
        val gift = Store.Folder(ApiStandIn.store!!.nextId(), "ギフト", linkedSetOf()).also { dev.folders += it }
        menu(screen, R.string.favorite_folder_select)
        // A card's tap (its onItemClick) selects it in select mode.
        cards(screen.window.decorView).single { it.id == "1002" }.onItemClick(screen.window.decorView)
        // The chosen card shows its mark: one check box shown and checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, marks(screen.window.decorView).count { it.isShown && it.isChecked })
        clickText(screen.window.decorView, screen.getString(R.string.btn_move_to_selected_item))
        RunningApp.settle(1000)
        val sheet = screen.supportFragmentManager.findFragmentByTag("Fragment") as DialogFragment
        clickText(sheet.dialog!!.window!!.decorView, "ギフト")
        RunningApp.settle(1000)
        assertEquals(setOf("1001"), folder.items)
        assertEquals(setOf("1002"), gift.items)
    }

    @Test
    fun afterAMoveTheFolderStillOffersSelectMode() {
        val screen = openFolder()
        val root = screen.window.decorView
        val gift = Store.Folder(ApiStandIn.store!!.nextId(), "ギフト", linkedSetOf()).also { dev.folders += it }
        fingerOn(root.findViewWithTag<View>("settings"))
        fingerOn(screen.findViewById<View>(R.id.menu_recycler), screen.getString(R.string.favorite_folder_select))
        fingerOn(root, "木のプレート")
        fingerOn(root, screen.getString(R.string.btn_move_to_selected_item))
        RunningApp.settle(1000)
        val sheet = screen.supportFragmentManager.findFragmentByTag("Fragment") as DialogFragment
        // The move, then the reload's asks answered newest first, as on the phone: the grid's next
        // page, asked as the reloading list empties, comes back before the reload's first page.
        val asks = LinkedBlockingDeque<Runnable>()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { asks.push(it) } }
        try {
            fingerOn(sheet.dialog!!.window!!.decorView, "ギフト")
            asks.pop().run()
            RunningApp.settle(500)
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null)
        }
        asks.forEach { it.run(); RunningApp.settle(500) }
        RunningApp.settle()
        assertEquals(setOf("1002"), gift.items)
        // The folder reloads without the moved item, and its menu still offers select mode, which works.
        assertEquals(listOf("1001"), cards(root).map { it.id })
        fingerOn(root.findViewWithTag<View>("settings"))
        fingerOn(screen.findViewById<View>(R.id.menu_recycler), screen.getString(R.string.favorite_folder_select))
        fingerOn(root, "北欧マグカップ")
        assertEquals(1, marks(root).count { it.isShown && it.isChecked })
    }

    @Test
    fun aReloadReplacesTheListThatAPageStillArrivingWouldJoin() {
        val screen = openFolder()
        // A next page asked for as the list scrolled, its answer waiting on the main thread.
        items(screen).onLoadMore(2)
        Thread.sleep(1000)
        // Meanwhile 1002 has left the folder, and the list is pulled to reload.
        folder.items.remove("1002")
        items(screen).onRefresh()
        shadowOf(Looper.getMainLooper()).idle()
        // The reload's first page, however long a busy machine takes to answer it.
        val end = System.currentTimeMillis() + 10_000
        do RunningApp.settle(500) while (cards(screen.window.decorView).isEmpty() && System.currentTimeMillis() < end)
        assertEquals(listOf("1001"), cards(screen.window.decorView).map { it.id })
    }

    /** The toolbar's settings button opens the menu pane; [entry] is chosen there. */
    private fun menu(screen: FavoriteFolderItemActivity, entry: Int) {
        screen.window.decorView.findViewWithTag<View>("settings").performClick()
        RunningApp.settle(500)
        clickText(screen.findViewById(R.id.menu_recycler), screen.getString(entry))
    }

    private fun dialog(screen: FavoriteFolderItemActivity, tag: String): AlertDialog {
        RunningApp.settle(300)
        return (screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog
    }

    /** The item cards that the screen's list holds (what the grid shows, one card an item). */
    private fun cards(v: View): List<FavoriteButton> = when (v) {
        is RecyclerView -> (v.adapter as? ObservableAdapter)?.items?.filterIsInstance<FavoriteButton>().orEmpty()
        is ViewGroup -> (0 until v.childCount).flatMap { cards(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun marks(v: View): List<CheckBox> = when (v) {
        is CheckBox -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { marks(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun edit(v: View): EditText? = when (v) {
        is EditText -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { edit(v.getChildAt(it)) }
        else -> null
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
