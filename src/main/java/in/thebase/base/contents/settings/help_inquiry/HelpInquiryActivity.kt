/*
 * Hosts the help and inquiry screen. onCreate sets the base layout and adds a HelpInquiryFragment
 * only on a fresh start, so a recreated activity keeps the fragment the system restored. The
 * toolbar shows a back button and the help inquiry title. The screen is reported as "help_inquiry"
 * on every resume and again when a dialog is dismissed. launch starts the activity from any
 * Context.
 */
package `in`.thebase.base.contents.settings.help_inquiry

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import `in`.thebase.base.R
import `in`.thebase.base.view.activity.BaseActivity
import app.notify.ToolbarController

class HelpInquiryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(baseLayoutRes)
        if (savedInstanceState == null) {
            replaceFragment(HelpInquiryFragment.create())
        }
    }

    override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)
        setBackButtonVisible(true)
        toolbarManager.setTitleRes(R.string.help_inquiry_title)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        secondaryHelper.trackScreen("help_inquiry")
    }

    override fun onResume() {
        super.onResume()
        secondaryHelper.trackScreen("help_inquiry")
    }

    companion object Launcher {

        fun launch(context: Context) {
            val intent =
                createIntent(
                    context,
                    HelpInquiryActivity::class.java
                )
            context.startActivity(intent)
        }

    }
}
