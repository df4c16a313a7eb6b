/*
 * Shows the push-notification settings screen: it sets a navigation layout, adds the settings
 * fragment, titles the toolbar, and reports the screen to secondaryHelper on each resume and
 * dialog dismissal.
 */
package `in`.thebase.base.contents.settings.push_settings

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import app.notify.ToolbarController
import `in`.thebase.base.R
import `in`.thebase.base.view.activity.BaseActivity

class PushSettingsActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(createIntent(context, PushSettingsActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(baseNavBorderLayoutRes)
        // After recreation the fragment manager restores the fragment it already held, so it is
        // only created on a fresh start.
        if (savedInstanceState == null)
            replaceFragment(PushSettingsFragment.newInstance())
    }

    /**
     * Reports the same screen name as onResume, so closing a dialog counts as returning here.
     */
    override fun onDismiss(dialog: DialogInterface) {
        secondaryHelper.trackScreen("setting_notification")
    }

    override fun onResume() {
        super.onResume()
        secondaryHelper.trackScreen("setting_notification")
    }


    override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)
        setBackButtonVisible(true)
        toolbarManager.setTitleRes(R.string.push_settings_title)
    }

}
