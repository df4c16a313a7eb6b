/*
 * Hosts the account settings screen by placing AccountSettingsFragment into the base bordered
 * layout on first creation. It shows a back button with the account settings title. It reports
 * "pay_id_settings" on every resume and every dialog dismissal.
 */
package `in`.thebase.base.contents.settings

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import app.notify.ToolbarController
import `in`.thebase.base.R
import `in`.thebase.base.view.activity.BaseActivity

class SettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(baseNavBorderLayoutRes)
        // Skipped when restoring from saved state, so recreation does not replace the fragment
        // again.
        if(savedInstanceState == null) replaceFragment(AccountSettingsFragment.create())
    }

    override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)
        setBackButtonVisible(true)
        toolbarManager.setTitleRes(R.string.settings_account_title)
    }

    override fun onResume() {
        super.onResume()
        secondaryHelper.trackScreen("pay_id_settings")
    }

    /**
     * Repeats the onResume report after a dialog closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        secondaryHelper.trackScreen("pay_id_settings")
    }

    companion object {
        fun start(context: Context) {
            // Builds a plain explicit Intent, unlike the other activities here, which go through
            // BaseActivity.createIntent.
            context.startActivity(Intent(context, SettingsActivity::class.java))
        }
    }
}
