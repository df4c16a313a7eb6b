/*
 * Opens a screen that takes a shop id from its launch intent and hosts a TokushoFragment built
 * with that id inside the base nav-border layout. The companion launch writes the id under
 * "key_shop_id", and onCreate reads it back, so both must use the same key. The "shop_legal"
 * screen event is sent on every resume and again when a dialog is dismissed.
 */
package `in`.thebase.base.contents.shop.tokusho

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import `in`.thebase.base.R
import `in`.thebase.base.view.activity.BaseActivity
import app.notify.ToolbarController

class TokushoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val shopId: String? = intent.extras?.getString("key_shop_id")
        setContentView(baseNavBorderLayoutRes)

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, and replacing it again would throw that one away.
        if (savedInstanceState == null) {
            replaceFragment(TokushoFragment.newInstance(shopId))
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        secondaryHelper.trackScreen("shop_legal")
    }

    override fun onResume() {
        super.onResume()
        secondaryHelper.trackScreen("shop_legal")
    }

    override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)

        setBackButtonVisible(true)
        toolbarManager.setTitleRes(R.string.tokusho_title)
    }


    companion object TokushoActivityLauncher {
        fun launch(context: Context, shopId: String) {
            val intent: Intent = BaseActivity.createIntent(context, TokushoActivity::class.java)
            intent.putExtra("key_shop_id", shopId)
            context.startActivity(intent)
        }
    }
}
