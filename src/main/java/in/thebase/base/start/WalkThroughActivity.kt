/*
 * Shows WalkThroughFragment, telling it whether this is a new install through an intent extra that
 * start() sets. Back presses send the whole app to the background through AppControl instead of
 * closing this screen. The "walk_through" screen is tracked with secondaryHelper on each resume
 * and on each dialog dismissal.
 */
package `in`.thebase.base.start

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import app.core.AppControl
import `in`.thebase.base.view.activity.BaseActivity

class WalkThroughActivity : BaseActivity() {

    companion object {

        private const val KEY_IS_NEW_INSTALL = "key_is_new_install"

        fun start(context: Context, isNewInstall: Boolean) {
            val intent = BaseActivity.createIntent(context, WalkThroughActivity::class.java)
            intent.putExtra(KEY_IS_NEW_INSTALL, isNewInstall)
            context.startActivity(intent)
        }
    }

    /**
     * super is not called, so back never finishes this activity.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        AppControl.moveToBackground(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(noToolbarLayoutRes)

        // Runs only on first creation, because a recreated activity keeps its restored fragment.
        if (savedInstanceState == null) {
            // A missing extra defaults to true, so an intent built without start() is treated as a
            // new install.
            replaceFragment(WalkThroughFragment.newInstance(intent.getBooleanExtra(KEY_IS_NEW_INSTALL, true)))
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
