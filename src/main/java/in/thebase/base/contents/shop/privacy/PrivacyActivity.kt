/*
 * Hosts PrivacyFragment, a web page, under a toolbar with a back button and the privacy title.
 * While that fragment is current, back presses go to it, and the fragment's back callback onBack
 * closes the activity.
 */
package `in`.thebase.base.contents.shop.privacy

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import annotations.Injectable
import app.notify.ToolbarController
import `in`.thebase.base.R
import `in`.thebase.base.view.activity.BaseActivity
import `in`.thebase.base.view.fragment.WebFragment

class PrivacyActivity : BaseActivity(), WebFragment.BackListener {

    override fun onBack() {
        finish()
    }

    @Injectable
    override fun onBackPressed() {
        // Back presses that arrive while the activity is not resumed are dropped.
        if (!isResumed) return

        val fragment = currentFragment
        if (fragment != null && fragment is PrivacyFragment) {
            // Back is left to the fragment here, so the activity does not finish by default
            // handling.
            fragment.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(baseNavBorderLayoutRes)

        // A restored activity keeps its existing fragment, so a new one is added only on first
        // creation.
        if (savedInstanceState == null) {
            replaceFragment(PrivacyFragment.newInstance())
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The screen is tracked again when a dialog closes, as well as on each resume.
        secondaryHelper.trackScreen("base_privacy_policy")
    }

    override fun onResume() {
        super.onResume()
        secondaryHelper.trackScreen("base_privacy_policy")
    }

    override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)
        setBackButtonVisible(true)
        toolbarManager.setTitleRes(R.string.privacy_title)
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(createIntent(context, PrivacyActivity::class.java))
        }
    }
}
