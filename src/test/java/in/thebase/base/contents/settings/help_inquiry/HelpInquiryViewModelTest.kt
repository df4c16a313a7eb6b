package `in`.thebase.base.contents.settings.help_inquiry

import androidx.test.core.app.ApplicationProvider
import app.config2.RemoteConfigValues
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import `in`.thebase.base.contents.settings.help_inquiry.HelpInquiryItem.ItemType
import `in`.thebase.base.infra.repository.RemoteConfigRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ApiStandIn

/**
 * Job 106: the help screen's rows come from remote config: the FAQ list, the help page and the
 * PAY ID inquiry page, under the common-inquiry header.
 */
@RunWith(RobolectricTestRunner::class)
class HelpInquiryViewModelTest {

    @After
    fun stopServer() = ApiStandIn.stop()

    private fun viewModel(faqJson: String): HelpInquiryViewModel {
        val base = ApiStandIn.start().trimEnd('/')
        FirebaseRemoteConfig.getInstance().run {
            setDefaultsAsync(mapOf<String, Any>("help_faq_title_and_url_list" to faqJson))
            fetch(0)
            activate()
        }
        val values = RemoteConfigValues(FirebaseRemoteConfig.getInstance(), ApplicationProvider.getApplicationContext())
        assertEquals("$base/web/info/help", values.urlHelp)
        return HelpInquiryViewModel(RemoteConfigRepository(values, Gson()))
    }

    @Test
    fun theRowsFollowTheFaqListThenHelpThenPayIdInquiry() {
        val rows = viewModel("""[{"title":"送料について","url":"https://help.example/shipping"},{"title":"返品","url":"https://help.example/returns"}]""")
            .items.value!!

        assertEquals(
            listOf(ItemType.COMMON_INQUIRY, ItemType.ROW, ItemType.ROW, ItemType.HELP, ItemType.INQUIRY_PAY_ID),
            rows.map { it.lineType },
        )
        assertEquals(listOf("送料について", "返品"), rows.filter { it.lineType == ItemType.ROW }.map { it.title })
        assertEquals("ヘルプ", rows[3].title)
        assertEquals(ApiStandIn.remoteConfig()["payid_inquiry_url"], rows[4].url)
    }

    @Test
    fun aBrokenFaqEntryIsLeftOutAndTheOthersStay() {
        val rows = viewModel("""[{"title":"送料について","url":"https://help.example/shipping"}, 5]""").items.value!!

        assertEquals(listOf("送料について"), rows.filter { it.lineType == ItemType.ROW }.map { it.title })
        assertEquals(4, rows.size)
    }
}
