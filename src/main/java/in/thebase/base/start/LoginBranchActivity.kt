/*
 * Hosts LoginBranchFragment full-screen without a toolbar and is opened through start(). It
 * records the "walk_through" screen with secondaryHelper on every resume, and again whenever a
 * dialog it listens to is dismissed, since closing a dialog need not resume the activity.
 */
package `in`.thebase.base.start

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import `in`.thebase.base.view.activity.BaseActivity

class LoginBranchActivity : BaseActivity() {

    companion object {

        fun start(context: Context) {
            context.startActivity(
                BaseActivity.createIntent(
                    context,
                    LoginBranchActivity::class.java
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(noToolbarLayoutRes)

        // Adds the fragment only on first creation, because after recreation the system restores
        // the existing fragment and adding another would duplicate it.
        if (savedInstanceState == null) {
            replaceFragment(LoginBranchFragment.newInstance())
        }
    }

    override fun onResume() {
        super.onResume()
        secondaryHelper.trackScreen("walk_through")
    }

    override fun onDismiss(dialog: DialogInterface) {
        secondaryHelper.trackScreen("walk_through")
    }
}
