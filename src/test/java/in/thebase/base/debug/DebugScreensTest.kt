package `in`.thebase.base.debug

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ApiStandIn

/**
 * Debug menu: the remote-config viewer (job 114) and the crash test (job 113).
 */
@RunWith(RobolectricTestRunner::class)
class DebugScreensTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopServer() = ApiStandIn.stop()

    @Test
    fun theRemoteConfigViewerListsTheFetchedValuesAndFiltersThemByKey() {
        ApiStandIn.start()
        FirebaseRemoteConfig.getInstance().run {
            fetch(0)
            activate()
        }
        ActivityScenario.launch(DebugRemoteConfigActivity::class.java).use {
            compose.onNodeWithText("bnpl_feature_enabled").assertIsDisplayed()
            compose.onNodeWithText("coupon_help_url").assertIsDisplayed()

            compose.onNode(hasSetTextAction()).performTextInput("coupon")
            compose.onNodeWithText("coupon_help_url").assertIsDisplayed()
            compose.onNodeWithText("bnpl_feature_enabled").assertDoesNotExist()
        }
    }

    @Test
    fun theCrashTestThrowsFromItsButton() {
        ActivityScenario.launch(DCrashlyticsActivity::class.java).use {
            compose.onNodeWithText("強制Exception").assertIsDisplayed()
            val crash = assertThrows(RuntimeException::class.java) {
                compose.onNodeWithText("強制クラッシュ").performClick()
            }
            assertEquals("Test Crash", generateSequence<Throwable>(crash) { it.cause }.last().message)
        }
    }
}
