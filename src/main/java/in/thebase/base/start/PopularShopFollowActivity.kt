/*
 * Hosts PopularShopFollowFragment in a toolbar-less layout and is launched with start(). The
 * "walk_through" screen is tracked through secondaryHelper on each resume and also on dialog
 * dismissal, because a dismissed dialog returns the user to this screen without a resume.
 */
package `in`.thebase.base.start

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import `in`.thebase.base.view.activity.BaseActivity

class PopularShopFollowActivity : BaseActivity() {

    companion object {

        fun start(context: Context) {
            context.startActivity(
                BaseActivity.createIntent(
                    context,
                    PopularShopFollowActivity::class.java
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(noToolbarLayoutRes)
        // Only a fresh start creates the fragment, and a recreated activity keeps the restored one
        // instead of stacking a second.
        if (savedInstanceState == null) {
            replaceFragment(PopularShopFollowFragment.create())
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
