/*
 * Hosts the coupon list screen. Callers open it through Launcher.start with an optional coupon id,
 * which travels as an Intent extra to CouponListFragment. The activity also sets up the toolbar
 * and records a "coupon_list" screen view both on resume and whenever a dialog it listens to is
 * dismissed.
 */
package `in`.thebase.base.contents.coupon

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import app.notify.ToolbarController
import `in`.thebase.base.R
import `in`.thebase.base.view.activity.BaseActivity

/**
 * クーポン一覧Activity
 */
class CouponListActivity : BaseActivity() {

    companion object Launcher {
        private const val EXTRA_COUPON_ID = "extra_coupon_id"

        /**
         * A null couponId is still stored in the extra, so getStringExtra in onCreate returns null
         * for it.
         */
        fun start(context: Context, couponId: String?) {
            val args = Intent(context, CouponListActivity::class.java)
            args.putExtra(EXTRA_COUPON_ID, couponId)
            context.startActivity(args)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(baseNavBorderLayoutRes)

        // The fragment is only added on a fresh start. After recreation the FragmentManager
        // restores the existing fragment, so adding it again would create a duplicate.
        if (savedInstanceState == null) {
            val couponId: String? = intent.getStringExtra(Launcher.EXTRA_COUPON_ID)
            replaceFragment(CouponListFragment.newInstance(couponId))
        }
    }

    /**
     * Closing a dialog records the screen view again under the same name used in onResume.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        secondaryHelper.trackScreen("coupon_list")
    }

    override fun onResume() {
        super.onResume()
        secondaryHelper.trackScreen("coupon_list")
    }

    override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)
        setBackButtonVisible(true)
        toolbarManager.setTitleRes(R.string.coupon_list_title)
        toolbarManager.addSidePane(ToolbarController.PaneType.HELP_COUPON)
    }
}
