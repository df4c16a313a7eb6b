package app.navigation4

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.navigation3.AppNavigator
import app.notify.ToolbarController
import app.order.FavoriteTab
import com.google.android.material.bottomnavigation.BottomNavigationView
import `in`.thebase.base.R

/**
 * The bottom tabs of MainActivity: Home, Follow, Favorite and Others. The four tab fragments are
 * added once through the navigator (Home shown, the others hidden) and switched by hiding the
 * current one and showing the selected one, so each keeps its state.
 */
class MainNavigator(
    private val activity: AppCompatActivity,
    private val bottomNavigationView: BottomNavigationView,
    private val fragmentManager: FragmentManager,
    private val navigation: AppNavigator,
) {
    private var toolbarManager: ToolbarController? = null
    private var currentTab: FavoriteTab = FavoriteTab.Home

    fun setToolbarManager(toolbarManager: ToolbarController?) {
        this.toolbarManager = toolbarManager
    }

    /** First creation: adds the four tab fragments and shows Home. */
    fun initialize() {
        navigation.showUpdateDialog(fragmentManager)
        navigation.showLoginDialog(fragmentManager)
        navigation.showCampaignDialog(fragmentManager)
        navigation.showTermsDialog(fragmentManager)
        currentTab = FavoriteTab.Home
        listenToSelection()
    }

    /** Recreation: the fragment manager has restored the tab fragments; only the tab is read back. */
    fun restoreState(savedInstanceState: Bundle) {
        currentTab = (savedInstanceState.getSerializable(KEY_CURRENT_TAB) as? FavoriteTab) ?: FavoriteTab.Home
        listenToSelection()
    }

    fun saveState(outState: Bundle) {
        outState.putSerializable(KEY_CURRENT_TAB, currentTab)
    }

    /** Selecting the item runs the same switch as a tap on it. */
    fun selectTab(tab: FavoriteTab) {
        bottomNavigationView.selectedItemId = itemIdOf(tab)
    }

    fun onResume() {
        restoreToolbar()
    }

    fun onDialogDismissed() {
        restoreToolbar()
    }

    /** The toolbar shows the current tab's title. */
    fun restoreToolbar() {
        toolbarManager?.setTitleText(activity.getString(titleOf(currentTab)))
    }

    private fun listenToSelection() {
        bottomNavigationView.setOnItemSelectedListener { item ->
            val tab = tabOf(item.itemId) ?: return@setOnItemSelectedListener false
            switchTo(tab)
            true
        }
        bottomNavigationView.selectedItemId = itemIdOf(currentTab)
    }

    private fun switchTo(tab: FavoriteTab) {
        if (tab == currentTab) {
            restoreToolbar()
            return
        }
        // A state already saved would make the transaction throw; the tab then stays as it is.
        if (fragmentManager.isStateSaved) return
        val from: Fragment = fragmentManager.findFragmentByTag(tagOf(currentTab)) ?: return
        when (tab) {
            FavoriteTab.Home -> navigation.attachFragmentFromFragment(from, fragmentManager)
            FavoriteTab.Follow -> navigation.attachFragmentForResult(from, fragmentManager)
            FavoriteTab.Favorite -> navigation.showFragmentSheet(from, fragmentManager)
            FavoriteTab.Others -> navigation.showFragmentDialog(from, fragmentManager)
        }
        currentTab = tab
        restoreToolbar()
    }

    private fun tagOf(tab: FavoriteTab): String = when (tab) {
        FavoriteTab.Home -> "home"
        FavoriteTab.Follow -> "follow"
        FavoriteTab.Favorite -> "favorite"
        FavoriteTab.Others -> "others"
    }

    private fun itemIdOf(tab: FavoriteTab): Int = when (tab) {
        FavoriteTab.Home -> R.id.bottom_nav_home
        FavoriteTab.Follow -> R.id.bottom_nav_follow
        FavoriteTab.Favorite -> R.id.bottom_nav_favorite
        FavoriteTab.Others -> R.id.bottom_nav_others
    }

    private fun tabOf(itemId: Int): FavoriteTab? = when (itemId) {
        R.id.bottom_nav_home -> FavoriteTab.Home
        R.id.bottom_nav_follow -> FavoriteTab.Follow
        R.id.bottom_nav_favorite -> FavoriteTab.Favorite
        R.id.bottom_nav_others -> FavoriteTab.Others
        else -> null
    }

    private fun titleOf(tab: FavoriteTab): Int = when (tab) {
        FavoriteTab.Home -> R.string.bottom_nav_home
        FavoriteTab.Follow -> R.string.bottom_nav_follow
        FavoriteTab.Favorite -> R.string.bottom_nav_favorite
        FavoriteTab.Others -> R.string.bottom_nav_others
    }

    private companion object {
        const val KEY_CURRENT_TAB = "key_main_current_tab"
    }
}
