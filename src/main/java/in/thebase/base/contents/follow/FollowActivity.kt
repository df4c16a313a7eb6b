/*
 * Shows the follow list screen: onCreate lays out the shared bordered navigation layout and places
 * a TorsaLorListFragment in it, the toolbar gets a back button, a title and a cart pane, and the
 * screen is recorded through secondaryHelper.
 */
package `in`.thebase.base.contents.follow

import action.TorsaLorListFragment
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import `in`.thebase.base.R
import `in`.thebase.base.view.activity.BaseActivity
import app.notify.ToolbarController

class FollowActivity : BaseActivity() {
    private fun trackScreen() {
        secondaryHelper.trackScreen("follow_shops")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(baseNavBorderLayoutRes)
        setupMenuPane()
        setToolbarElevation(true)
        replaceFragment(TorsaLorListFragment.newInstance())
    }

    /**
     * The same screen name is recorded here as in onResume, so closing a dialog over this screen
     * records it again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        trackScreen()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)
        setBackButtonVisible(true)
        toolbarManager.setTitleRes(R.string.follow_title)
        toolbarManager.addSidePane(ToolbarController.PaneType.CART)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(BaseActivity.createIntent(context, FollowActivity::class.java))
        }
    }
}
