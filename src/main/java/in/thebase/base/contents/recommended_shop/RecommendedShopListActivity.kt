/*
 * Hosts the recommended-shops screen: it sets a toolbar with back button, title and cart pane,
 * installs the list fragment on first creation, and records the same screen name on each resume
 * and dialog dismissal.
 */
package `in`.thebase.base.contents.recommended_shop

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import app.notify.ToolbarController
import `in`.thebase.base.R
import `in`.thebase.base.view.activity.BaseActivity

class RecommendedShopListActivity : BaseActivity() {
    override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)
        setBackButtonVisible(true)
        toolbarManager.setTitleRes(R.string.home_recommended_shops_title)
        toolbarManager.addSidePane(ToolbarController.PaneType.CART)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(baseLayoutRes)
        // Skipped when state is restored, so the fragment brought back with that state is not
        // swapped for a fresh one.
        if (savedInstanceState == null) {
            replaceFragment(RecommendedShopListFragment.create())
        }
    }

    override fun onResume() {
        super.onResume()
        secondaryHelper.trackScreen("recommended_shops")
    }

    /**
     * Sends the same screen name as onResume once a dialog closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        secondaryHelper.trackScreen("recommended_shops")
    }

    companion object {

        /**
         * Lets Java callers write RecommendedShopListActivity.start(context) without going through
         * Companion.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(BaseActivity.createIntent(context, RecommendedShopListActivity::class.java))
        }
    }
}
