/*
 * Hosts the order history screen by inflating the shared bordered layout and adding an
 * OrderHistoryFragment, which does the actual work. The fragment is added only on first creation,
 * because on recreation the fragment manager restores the one already there. The screen is
 * reported as "order_histories" on every resume and again whenever a dialog over it is dismissed.
 * The toolbar gets a back button and the history title.
 */
package `in`.thebase.base.contents.order.list

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import `in`.thebase.base.R
import `in`.thebase.base.view.activity.BaseActivity
import app.notify.ToolbarController

class OrderHistoryActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(baseNavBorderLayoutRes)
        // Skipped when state is restored, so a second fresh fragment is not stacked over the
        // restored one.
        if (savedInstanceState == null) {
            replaceFragment(OrderHistoryFragment.newInstance())
        }
    }

    /**
     * Showing or closing a dialog does not resume the activity, so the screen is reported again
     * here once a dialog closes.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        secondaryHelper.trackScreen("order_histories")
    }

    protected override fun onResume() {
        super.onResume()
        secondaryHelper.trackScreen("order_histories")
    }

    protected override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)
        setBackButtonVisible(true)
        toolbarManager.setTitleRes(R.string.history_title)
    }

    companion object {
        /**
         * To go to this activity
         */
        fun start(context: Context) {
            // Built by the base class's createIntent with no extras, since this screen takes no
            // arguments.
            context.startActivity(
                createIntent(
                    context,
                    OrderHistoryActivity::class.java
                )
            )
        }
    }
}
