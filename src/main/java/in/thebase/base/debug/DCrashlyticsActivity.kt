package `in`.thebase.base.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import app.debug.compose.DebugComposableSingletons

/**
 * Debug menu screen for crash reports: a forced crash, a recorded non-fatal exception and FCM
 * token deletion (DebugComposableSingletons.debugScreen).
 */
class DCrashlyticsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = DebugComposableSingletons.debugScreen)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DCrashlyticsActivity::class.java))
        }
    }
}
