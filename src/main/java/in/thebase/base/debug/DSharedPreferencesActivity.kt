package `in`.thebase.base.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.notify.ToolbarController
import `in`.thebase.base.R
import `in`.thebase.base.view.activity.BaseActivity

/**
 * Debug menu screen that hosts DSharedPreferencesFragment.
 */
class DSharedPreferencesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(baseNavBorderLayoutRes)
        // Only on a fresh start; on recreation the fragment manager restores the existing one.
        if (savedInstanceState == null) replaceFragment(DSharedPreferencesFragment.create())
    }

    override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)
        setBackButtonVisible(true)
        toolbarManager.setTitleRes(R.string.debug_shared_preferences_title)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DSharedPreferencesActivity::class.java))
        }
    }
}
