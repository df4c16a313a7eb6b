package `in`.thebase.base.contents.shop.privacy_policy

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import `in`.thebase.base.contents.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.AppPrefs
import prefs.PrefManager
import start.RunningApp
import start.shownTexts

/**
 * The app's own privacy policy: a link opens it through MainActivity, and it shows the
 * policy text that the server holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [start.ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class PrivacyPolicyTest {

    @Test
    fun theLinkOpensThePolicyFetchedFromTheServer() {
        // Both walkthrough flags are cleared before MainActivity launches.
        AppPrefs(PrefManager(ApplicationProvider.getApplicationContext())).run { setShowWalkThrough(false); isShowUpdateWalkThrough = false }
        val main = RunningApp.launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("baseec://shop_privacy_policy")))
        // Exactly one started intent must name PrivacyPolicyActivity; none or more than one fails
        // single.
        val opened = RunningApp.started(main).single { it.component?.className == PrivacyPolicyActivity::class.java.name }
        // The activity is launched with the very intent main started, so it gets that intent's
        // data and extras.
        val policy = RunningApp.launch(PrivacyPolicyActivity::class.java, opened)

        val texts = shownTexts(policy)
        assertTrue(texts.toString(), "本アプリのプライバシーポリシーです。取得した情報はサービスの提供のためにのみ使います。" in texts)
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
