/*
 * Shows the external links screen and sets its toolbar title from a label kept in remote config.
 * onCreate injects dependencies before anything reads the view model, because the view model's
 * factory needs the injected repository. The label flows from the repository through
 * ExternalLinksViewModel into LiveData, and its observer reapplies the toolbar. The same screen
 * name is tracked on every resume and on every dialog dismissal.
 */
package `in`.thebase.base.others

import activity.ActivityModule
import activity.ComponentProvider
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import `in`.thebase.base.infra.repository.RemoteConfigRepository
import `in`.thebase.base.view.activity.BaseActivity
import javax.inject.Inject
import app.notify.ToolbarController

class ExternalLinksActivity : BaseActivity() {

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    /**
     * The delegate is lazy, so the factory only runs on first access; reading viewModel before
     * inject() would fail because remoteConfigRepository is still uninitialised.
     */
    private val viewModel: ExternalLinksViewModel by viewModels {
        createViewModelFactory()
    }

    private fun createViewModelFactory(): ExternalLinksViewModel.ExternalLinksViewModelFactory =
        ExternalLinksViewModel.ExternalLinksViewModelFactory(remoteConfigRepository)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as ComponentProvider).component()
            .plus(ActivityModule(this))
            .inject(this)

        // The observer runs only after loadLabel sets a value, so a missing label leaves the
        // toolbar as the base class set it.
        viewModel.label2.observe(this) {
            setupToolbar(toolbarController)
        }
        viewModel.loadLabel()

        setContentView(R.layout.activity_external_links)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        secondaryHelper.trackScreen("mypage_external_links")
    }

    override fun onResume() {
        super.onResume()
        secondaryHelper.trackScreen("mypage_external_links")
    }

    override fun setupToolbar(toolbarManager: ToolbarController?) {
        super.setupToolbar(toolbarManager)

        setBackButtonVisible(true)
        // The value may still be null here if no label has been loaded.
        toolbarManager?.setTitleText(viewModel.label2.value)
    }

    companion object {
        /**
         * 外部リンク画面に遷移する
         *
         * @param context コンテキスト
         */
        fun start(context: Context) {
            val intent =
                Intent(context, ExternalLinksActivity::class.java)
            context.startActivity(intent)
        }
    }
}
