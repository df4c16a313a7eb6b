/*
 * Shows the safety explanation screen in Compose, loading the safety URL from the injected web URL
 * set. Deep links tapped in the page are passed to the deep-link handler with this activity as
 * context. Screen views are logged on resume and again when a dialog closes.
 */
package `in`.thebase.base.contents.item3

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.activity.compose.setContent
import app.deeplink.DeepLinkHandler
import app.item.SafetyScreen
import config.EnvironmentConfig
import `in`.thebase.base.view.activity.BaseActivity
import app.dravilia.WebUrls
import javax.inject.Inject

/**
 * 安心な理由画面
 */
class SafetyActivity : BaseActivity() {
    @Inject
    lateinit var baseApiWebUrls: WebUrls

    @Inject
    lateinit var legacyNavigationHelper: DeepLinkHandler

    @Inject
    lateinit var baseBuildConfig: EnvironmentConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and setContent, so the lateinit fields are set
        // before the composed screen reads them.
        activityComponent.injectSafetyActivity(this)
        super.onCreate(savedInstanceState)
        setContent {
            SafetyScreen(
                url = baseApiWebUrls.safetyUrl,
                baseBuildConfig = baseBuildConfig,
                moveToDeepLinkListener = { url -> legacyNavigationHelper.handleUriString(this, url) }
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Analytics
        secondaryHelper.trackScreen("base_safe")
    }

    /**
     * Repeats the resume tracking when a dialog shown over this screen is dismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        secondaryHelper.trackScreen("base_safe")
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = createIntent(context, SafetyActivity::class.java)
            context.startActivity(intent)
        }
    }
}
