/*
 * Shows the shop privacy policy from PrivacyPolicyFragment under a toolbar with a back button and
 * the privacy title. It tracks the view under its own screen name.
 */
package `in`.thebase.base.contents.shop.privacy_policy

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import app.notify.ToolbarController
import `in`.thebase.base.R
import `in`.thebase.base.view.activity.BaseActivity

class PrivacyPolicyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(baseNavBorderLayoutRes)
        // Only first creation adds the fragment; after a restore the existing one is kept.
        if (savedInstanceState == null) {
            replaceFragment(PrivacyPolicyFragment.newInstance())
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // Closing a dialog counts as returning to the screen, so it is tracked again just as in
        // onResume.
        secondaryHelper.trackScreen("shop_privacy_policy")
    }

    override fun onResume() {
        super.onResume()
        secondaryHelper.trackScreen("shop_privacy_policy")
    }

    override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)
        setBackButtonVisible(true)
        toolbarManager.setTitleRes(R.string.privacy_title)
    }


    companion object {

        fun start(context: Context) {
            context.startActivity(createIntent(context, PrivacyPolicyActivity::class.java))
        }
    }
}
