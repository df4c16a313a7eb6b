/*
 * Hosts the list of all favourite items in a FavoriteFragment, with a settings side pane whose
 * only menu entry puts the fragment into selection mode. showingClose records that mode. It picks
 * the navigation icon in setupToolbar and makes a navigation click deselect everything instead of
 * going back. Either that click or onSelectionCleared resets it.
 */
package `in`.thebase.base.view.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import favorite3.FavoriteFragment
import app.shop.items.SubjectItem
import app.notify.ToolbarController
import `in`.thebase.base.R
import `in`.thebase.base.view.activity.BaseActivity

class FavoriteItemActivity : BaseActivity(), FavoriteFragment.SelectionListener {

    companion object FavoriteItemLauncher {
        /**
         * お気に入り一覧画面を表示する
         */
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(createIntent(context, FavoriteItemActivity::class.java))
        }
    }

    private var showingClose: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the layout are set before super.onCreate, in the same order the folder
        // screen uses.
        activityComponent.injectBaseActivity(this)
        setContentView(baseNavBorderLayoutRes)

        super.onCreate(savedInstanceState)

        // Runs only on first creation, so the fragment restored on recreation is not replaced.
        if (savedInstanceState == null) {
            // フラグメントを表示
            replaceFragment(FavoriteFragment.newInstance())
        }
    }

    override fun onResume() {
        super.onResume()
        secondaryHelper.trackScreen("all_favorite_items")
    }

    /**
     * ナビゲーションがクリックされたときのイベント
     */
    private fun onNavigationClicked(view: View) {
        // Ignores clicks once the activity is already finishing.
        if (isFinishing) { return }

        if (showingClose) {
            // 選択モードを終了する
            findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_tool_back)
            (currentFragment as FavoriteFragment).deselectAll()

            showingClose = false
        } else {
            onBackPressed()
        }
    }

    /**
     * 選択モードに移行する
     */
    private fun enterSelectMode() {
        // Set first so that setupToolbar and the next navigation click both see selection mode.
        showingClose = true
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_close)
        (currentFragment as FavoriteFragment).enableSelection()
    }

    /**
     * 選択が解除された
     */
    override fun onSelectionCleared() {
        // ツールバーの表記を戻す
        showingClose = false
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_tool_back)
    }

    override fun hasMenuPane(): Boolean {
        return true
    }

    override fun getMenuItem(index: Int): SubjectItem? {
        // Index 0 is the only menu entry; any other index returns null.
        return if (index == 0) {
            SubjectItem(0, getString(R.string.favorite_folder_select))
        } else null
    }

    /**
     * Other positions are ignored.
     */
    override fun onMenuItemSelected(position: Int) {
        if (position == 0) {
            enterSelectMode()
        }
    }

    private fun onSettingsClicked(view: View) {
        openMenuPane()
    }

    override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)
        setBackButtonVisible(true)
        toolbarManager.apply {
            // The icon and click handler follow showingClose, so a toolbar rebuilt during
            // selection keeps the close icon.
            setNavigationIcon(
                if (showingClose) R.drawable.ic_close else R.drawable.ic_tool_back,
                this@FavoriteItemActivity::onNavigationClicked
            )
            setTitleRes(R.string.toolbar_all_favorite)
            addSidePaneWithListener(ToolbarController.PaneType.SETTINGS, this@FavoriteItemActivity::onSettingsClicked)
        }
    }
}
