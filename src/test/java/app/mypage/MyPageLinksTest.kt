package app.mypage

import `in`.thebase.base.model.MyPageExternalLink
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Run from My page in MyPageSettingsTest: the related-service rows keep only links with both
 * a label and an address.
 */
class MyPageLinksTest {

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
