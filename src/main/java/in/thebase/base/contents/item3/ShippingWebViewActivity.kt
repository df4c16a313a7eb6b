/*
 * Shows shipping information for one item in a Compose web screen. The start helper puts the item
 * id into an extra, and onCreate appends that id directly to the injected shipping base URL with
 * no separator added, so the base must already end where the id belongs.
 */
package `in`.thebase.base.contents.item3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.item.ShippingWebScreen
import app.dravilia.WebUrls
import config.EnvironmentConfig
import `in`.thebase.base.view.activity.BaseActivity
import javax.inject.Inject

/**
 * Shippingの情報を表示する画面
 */
class ShippingWebViewActivity : BaseActivity() {

    @Inject
    lateinit var baseApiWebUrls: WebUrls

    @Inject
    lateinit var baseBuildConfig: EnvironmentConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection here comes after super.onCreate but still before setContent reads the fields.
        activityComponent.injectShippingWebViewActivity(this)

        val itemId = intent.extras?.getString(ITEM_ID)

        setContent {
            ShippingWebScreen(
                url = baseApiWebUrls.shippingUrl + itemId,
                baseBuildConfig = baseBuildConfig,
            )
        }
    }

    companion object {
        private const val ITEM_ID = "key_item_id"

        fun start(context: Context, itemId: String) {
            val intent = Intent(context, ShippingWebViewActivity::class.java).apply {
                putExtra(ITEM_ID, itemId)
            }
            context.startActivity(intent)
        }
    }
}
