package `in`.thebase.base.news

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import app.notify.ToolbarController
import `in`.thebase.base.view.activity.BaseActivity

/**
 * The notifications screen: the news tabs (shop news and PAY ID news) under the toolbar.
 */
class NewsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(baseLayoutRes)
        // On recreation the fragment manager restores the tab fragment itself.
        if (savedInstanceState == null) {
            replaceFragment(NewsTabFragment())
        }
    }

    override fun onResume() {
        super.onResume()
        secondaryHelper.trackScreen("news")
    }

    override fun onDismiss(dialog: DialogInterface) {
        secondaryHelper.trackScreen("news")
    }

    override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)
        setBackButtonVisible(true)
        toolbarManager.setTitleRes(R.string.news_title)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(createIntent(context, NewsActivity::class.java))
        }
    }
}
