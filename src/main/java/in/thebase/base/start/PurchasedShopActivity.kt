/*
 * Hosts PurchasedShopFragment without a toolbar and is opened via start(). It reports the
 * "walk_through" screen to secondaryHelper on every resume, and on each dialog dismissal as well,
 * so returning from a dialog is recorded even though no resume happens.
 */
package `in`.thebase.base.start

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import `in`.thebase.base.view.activity.BaseActivity

class PurchasedShopActivity : BaseActivity() {

    companion object {

        fun start(context: Context) {
            context.startActivity(
                BaseActivity.createIntent(
                    context,
                    PurchasedShopActivity::class.java
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(noToolbarLayoutRes)
        // On recreation the saved state already holds the fragment, so a new one is created only
        // when there is no saved state.
        if (savedInstanceState == null) {
            replaceFragment(PurchasedShopFragment.newInstance())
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
