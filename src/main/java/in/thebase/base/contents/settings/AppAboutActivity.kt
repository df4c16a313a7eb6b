/*
 * Hosts the about screen by placing AppAboutFragment into the base bordered layout on first
 * creation. It shows a back button with the about title. It reports the "help_misc" screen name
 * each time it resumes and each time a dialog it listens to is dismissed.
 */
package `in`.thebase.base.contents.settings

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import app.notify.ToolbarController
import `in`.thebase.base.R
import `in`.thebase.base.view.activity.BaseActivity

class AppAboutActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(baseNavBorderLayoutRes)
        // Runs only without saved state, so recreating the activity does not put in a new fragment
        // again.
        if(savedInstanceState == null) replaceFragment(AppAboutFragment.newInstance())
    }

    override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)
        setBackButtonVisible(true)
        toolbarManager.setTitleRes(R.string.other_about_title)
    }

    override fun onResume() {
        super.onResume()
        secondaryHelper.trackScreen("help_misc")
    }

    /**
     * Repeats the onResume report, so returning from a dialog counts as showing this screen again.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        secondaryHelper.trackScreen("help_misc")
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(BaseActivity.createIntent(context, AppAboutActivity::class.java))
        }
    }
}
