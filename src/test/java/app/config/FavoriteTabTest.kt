package app.config

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import `in`.thebase.base.R
import `in`.thebase.base.contents.main.MainActivity
import `in`.thebase.base.view.ui.activity.FavoriteFolderItemActivity
import java.time.Duration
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

/** The Favorite tab (job 50): the all-favourites card and the folders; its last card creates a folder (53). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [start.ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class FavoriteTabTest {

    private lateinit var dev: Store.Device

    /** The stand-in's record of this device, once the app has registered it at start. */
    private fun device(main: MainActivity): Store.Device {
        val prefs = AppPrefs(PrefManager(main))
        val end = System.currentTimeMillis() + 5000
        while (!prefs.isUniqueKeySet && System.currentTimeMillis() < end) RunningApp.settle(100)
        return ApiStandIn.store!!.device(prefs.uniqueKey)
    }

    private fun openTab(): Pair<MainActivity, RecyclerView> {
        val main = RunningApp.launch(MainActivity::class.java)
        // What this device has favourited and filed before.
        dev = device(main)
        dev.favs += listOf("1001", "2001")
        dev.folders += Store.Folder(ApiStandIn.store!!.nextId(), "うつわ", linkedSetOf("1001"))
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_bar).selectedItemId = R.id.bottom_nav_favorite
        val tab = main.supportFragmentManager.fragments.first { it is FavoriteFolderListFragment }
        // Pulled down, the tab reloads what the server holds now.
        (tab as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        RunningApp.settle()
        return main to lists(tab.requireView()).first { it.isShown }
    }

    @Test
    fun theTabShowsAllFavouritesAndTheFoldersAndOpensOne() {
        val (main, list) = openTab()
        val shown = texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("すべてのお気に入り", "うつわ")))
        click(list, "うつわ")
        val next = shadowOf(main).nextStartedActivity
        assertEquals(FavoriteFolderItemActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun theLastCardCreatesAFolder() {
        val (main, list) = openTab()
        frame()
        list.getChildAt(list.childCount - 1).performClick()
        RunningApp.settle(300)
        val dialog = main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<androidx.fragment.app.DialogFragment>().first().dialog as androidx.appcompat.app.AlertDialog
        findEdit(dialog.window!!.decorView)!!.setText("ギフト")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        RunningApp.settle()
        assertTrue(dev.folders.any { it.name == "ギフト" })
        assertTrue(texts(list).contains("ギフト"))
    }

    private fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun findEdit(v: View): EditText? = when (v) {
        is EditText -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findEdit(v.getChildAt(it)) }
        else -> null
    }

    /** Lets the main looper draw a frame, so that lists lay out what they were given. */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun texts(v: View): List<String> = frame().let { textsIn(v) }.ifEmpty { listOf(dbg(v)) }
    private fun dbg(v: View): String { var x: View? = v; val sb = StringBuilder((v as? RecyclerView)?.adapter?.itemCount.toString())
        while (x != null) { sb.append(" | ${x.javaClass.simpleName} ${x.width}x${x.height} vis=${x.visibility} laid=${x.isLaidOut}"); x = x.parent as? View }
        return sb.toString() }

    private fun textsIn(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { textsIn(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun click(v: View, text: String) {
        var row: View = find(v, text) ?: error("no row $text")
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    private fun find(v: View, text: String): View? = when (v) {
        is TextView -> v.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
