/*
 * Shows a Compose web view whose URL comes from the remote config repository, opened by the static
 * start helper with a plain intent that carries no extras. The activity injects itself through the
 * application's component before composing, and links meant for a new window are handed to the app
 * navigator.
 */
package `in`.thebase.base.contents.item3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.di2.ComponentOwner
import app.item.showWebView
import app.navigation3.AppNavigator
import config.EnvironmentConfig
import `in`.thebase.base.infra.repository.RemoteConfigRepository
import javax.inject.Inject

class BnplBannerActivity :  ComponentActivity()  {
    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var navigation: AppNavigator

    @Inject
    lateinit var baseBuildConfig: EnvironmentConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as ComponentOwner).getComponent().injectBnplBannerActivity(this)
        setContent {
            showWebView(
                url = remoteConfigRepository.supportEmail,
                baseBuildConfig = baseBuildConfig,
                onClickTargetBlankLinkListener = { uri -> navigation.openUri(this, uri) }
            )
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, BnplBannerActivity::class.java)
            context.startActivity(intent)
        }
    }
}
