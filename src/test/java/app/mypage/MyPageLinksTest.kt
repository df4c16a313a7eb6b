package app.mypage

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.config2.RemoteConfigValues
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import `in`.thebase.base.infra.repository.RemoteConfigRepository
import `in`.thebase.base.model.MyPageExternalLink
import `in`.thebase.base.others.ExternalLinksListViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.ApiStandIn

/**
 * Job 94: My page's related-service links and official SNS links come from remote config; a tapped
 * row or icon hands on its page.
 */
@RunWith(RobolectricTestRunner::class)
class MyPageLinksTest {

    @get:org.junit.Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopServer() = ApiStandIn.stop()

    private fun remoteConfig(): RemoteConfigRepository {
        FirebaseRemoteConfig.getInstance().run {
            fetch(0)
            activate()
        }
        val values = RemoteConfigValues(FirebaseRemoteConfig.getInstance(), ApplicationProvider.getApplicationContext())
        // The Gson that AppModule.provideGson hands to RemoteConfigRepository names fields in snake case.
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        return RemoteConfigRepository(values, gson)
    }

    @Test
    fun theLinkRowsAndSnsIconsOpenTheirPages() {
        val base = ApiStandIn.start().trimEnd('/')
        val repository = remoteConfig()
        val viewModel = ExternalLinksListViewModel(repository)
        val opened = mutableListOf<String>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().use { activity ->
            activity.get().setContent {
                MyPageLinksScreen(viewModel)
                OfficialSnsLinkList(repository.myPageOfficialSnsLinks) { opened += it }
            }
            viewModel.loadItems()

            compose.onNodeWithText("PAY IDについて").assertExists()
            compose.onNodeWithText("ショップを開く").performClick()
            assertEquals("$base/web/info/open_shop", viewModel.uri2.value.toString())

            compose.onNodeWithContentDescription("x").performClick()
            assertEquals(listOf("https://x.com/example_account"), opened)
        }
    }

    @Test
    fun linksWithoutALabelOrAnAddressAreLeftOut() {
        val rows = listOf(
            MyPageExternalLink(null, "https://example.com/a"),
            MyPageExternalLink("B", null),
            MyPageExternalLink("C", "https://example.com/c"),
        ).toLinkViewDataList()

        assertEquals(listOf("C" to "https://example.com/c"), rows.map { it.label to it.link })
    }
}
