/*
 * Hands the app-wide FirebaseRemoteConfig to DebugRemoteConfigInjector, which fills
 * firebaseRemoteConfig, then renders RemoteConfigScreen in Compose with that instance.
 */
package `in`.thebase.base.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import app.debug.compose.DebugRemoteConfigInjector
import app.debug.compose.RemoteConfigScreen
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Debug menu screen that lists the remote-config values, with a search field.
 */
class DebugRemoteConfigActivity : AppCompatActivity() {

    /**
     * Set only by the injector call in onCreate. Reading it before that call throws an
     * uninitialised-property error.
     */
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app-wide instance, the one AppModule.provideRemoteConfig hands out.
        DebugRemoteConfigInjector.injectFirebaseConfig(this, FirebaseRemoteConfig.getInstance())
        // Has to follow the injection, because the composition reads firebaseRemoteConfig straight
        // away.
        setContent {
            RemoteConfigScreen(firebaseRemoteConfig = firebaseRemoteConfig)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DebugRemoteConfigActivity::class.java))
        }
    }
}
