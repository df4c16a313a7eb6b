/*
 * Hosts the terms screen by placing TermsFragment into the base bordered layout on first creation.
 * It shows a back button with the terms title. It reports "terms" on every resume and every dialog
 * dismissal.
 */
package `in`.thebase.base.contents.settings

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import app.notify.ToolbarController
import `in`.thebase.base.R
import `in`.thebase.base.view.activity.BaseActivity

class TermsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(baseNavBorderLayoutRes)
        // Replaces only on first creation, so a recreated activity keeps its current fragment.
        if(savedInstanceState == null) replaceFragment(TermsFragment.create())
    }

    override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)
        setBackButtonVisible(true)
        toolbarManager.setTitleRes(R.string.terms_title)
    }

    override fun onResume() {
        super.onResume()
        secondaryHelper.trackScreen("terms")
    }

    /**
     * Repeats the onResume report after a dialog closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        secondaryHelper.trackScreen("terms")
    }

    companion object {
        fun start(context: Context) {
            // Goes through BaseActivity.createIntent, as AppAboutActivity does.
            context.startActivity(BaseActivity.createIntent(context, TermsActivity::class.java))
        }
    }
}
