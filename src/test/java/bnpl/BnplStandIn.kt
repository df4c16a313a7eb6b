package bnpl

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.bnpl.BnplDataStore
import app.bnpl.DeviceInfo2
import app.bnpl.MyPageDataStore
import app.bnpl.OpenApiHelper
import app.cart.moshi.ApiClient
import com.jaltavia.api.apis.BnplApi
import com.jaltavia.api.apis.MyPageApi
import kotlinx.coroutines.Dispatchers
import org.robolectric.Shadows.shadowOf
import prefs.AppPrefs
import prefs.PaySessionStore
import prefs.PrefManager
import standin.ApiStandIn

/**
 * The BNPL data stores as AppModule builds them (ApiClient on the base URL, OpenApiHelper with the
 * pay session store), talking to the API stand-in.
 */
internal object BnplStandIn {
    val context: Context get() = ApplicationProvider.getApplicationContext()

    fun signIn(session: String? = "seed-session") = PaySessionStore(context).setPaySessionId(session)

    private fun apiClient() = ApiClient(baseUrl = ApiStandIn.start().trimEnd('/'))

    private fun openApiHelper() =
        OpenApiHelper(PaySessionStore(context), AppPrefs(PrefManager(context)), "1.0", 1, DeviceInfo2(context))

    fun bnplDataStore() = BnplDataStore(apiClient().createService(BnplApi::class.java), openApiHelper())

    fun myPageDataStore() =
        MyPageDataStore(apiClient().createService(MyPageApi::class.java), openApiHelper(), Dispatchers.IO)

    /** Runs the main looper until the condition holds: the stand-in answers on other threads. */
    fun awaitMain(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        error("condition not met within 5 s")
    }
}
