/*
 * Shows ItemHistoryFragment inside the base nav-border layout and sets up a toolbar with a back
 * button, a title and a cart side pane. It reports the "browsing_history" screen on resume, and
 * again whenever a dialog is dismissed.
 */
package `in`.thebase.base.contents.item_history

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import `in`.thebase.base.R
import `in`.thebase.base.view.activity.BaseActivity
import app.notify.ToolbarController
import history2.ItemHistoryFragment

class ItemHistoryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(baseNavBorderLayoutRes)

        // Adds the fragment only on a fresh start, because on recreation the fragment manager
        // restores the existing one and replacing it again would drop its state.
        if (savedInstanceState == null) {
            replaceFragment(ItemHistoryFragment.newInstance())
        }
    }

    override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)

        setBackButtonVisible(true)
        toolbarManager.setTitleRes(R.string.item_history_title)
        toolbarManager.addSidePane(ToolbarController.PaneType.CART)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        secondaryHelper.trackScreen("browsing_history")
    }

    override fun onResume() {
        super.onResume()

        secondaryHelper.trackScreen("browsing_history")
    }

    companion object {
        /**
         * Builds the launch intent through BaseActivity.createIntent for the given activity class,
         * and start passes this activity's own class.
         */
        fun createIntent8(context: Context, c: Class<out BaseActivity>): Intent {
            return BaseActivity.createIntent(context, c)
        }

        fun start(context: Context) {
            context.startActivity(createIntent8(context, ItemHistoryActivity::class.java))
        }
    }
}
