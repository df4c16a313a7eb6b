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
 * The help screen's rows come from remote config: the FAQ list, the help page and the
 * PAY ID inquiry page, under the common-inquiry header.
 */
@RunWith(RobolectricTestRunner::class)
class HelpInquiryViewModelTest {

    @After
    fun stopServer() = ApiStandIn.stop()

    @Test
    fun theRowsFollowTheFaqListThenHelpThenPayIdInquiry() {
        // Trimming the trailing slash keeps the expected "$base/web/..." URLs to a single slash.
        val base = ApiStandIn.start().trimEnd('/')
        FirebaseRemoteConfig.getInstance().run {
            fetch(0)
            activate()
        }
        val values = RemoteConfigValues(FirebaseRemoteConfig.getInstance(), ApplicationProvider.getApplicationContext())
        // items is read at once, with no waiting, so the rows must already be present when the
        // model is built; a null value fails here.
        val rows = HelpInquiryViewModel(RemoteConfigRepository(values, Gson())).items.value!!

        assertEquals(
            listOf(ItemType.COMMON_INQUIRY, ItemType.ROW, ItemType.ROW, ItemType.HELP, ItemType.INQUIRY_PAY_ID),
            rows.map { it.lineType },
        )
        // Only the ROW entries carry FAQ titles, and they must come in this order.
        assertEquals(listOf("注文について", "配送について"), rows.filter { it.lineType == ItemType.ROW }.map { it.title })
        assertEquals("$base/web/info/faq/order", rows[1].url)
        assertEquals("ヘルプ" to "$base/web/info/help", rows[3].title to rows[3].url)
        assertEquals("$base/web/info/inquiry", rows[4].url)
    }
}
