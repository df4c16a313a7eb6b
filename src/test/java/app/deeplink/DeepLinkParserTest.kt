package app.deeplink

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The link rules: app-scheme hosts, and the to-app https links with their path and "s"
 * source parameter, matched against the deep-link strings.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkParserTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun appSchemeLinksMatchTheirHostExactly() {
        val item = Uri.parse("baseec://item?item_id=22144515&fav=1")
        assertTrue(DeepLinkParser.isItemHostLink(context, item))
        assertFalse(DeepLinkParser.isShopHostLink(context, item))
        assertEquals("22144515", DeepLinkParser.getItemId(item))
        assertTrue(DeepLinkParser.isFavoriteLink(item))
        assertTrue(DeepLinkParser.isMyPageLink(context, Uri.parse("baseec://my_page")))
        // Another scheme, or the host in other letter case, is not the app's link.
        assertFalse(DeepLinkParser.isItemHostLink(context, Uri.parse("https://item?item_id=1")))
        assertFalse(DeepLinkParser.isItemHostLink(context, Uri.parse("baseec://ITEM?item_id=1")))
    }

    @Test
    fun toAppLinksNeedSchemeHostAndPath() {
        assertTrue(DeepLinkParser.isToAppLink(context, Uri.parse("https://shop.example/to/app?s=top")))
        assertTrue(DeepLinkParser.isToAppTopLink(context, Uri.parse("https://shop.example/to/app?s=top")))
        assertTrue(DeepLinkParser.isToAppItemLink(context, Uri.parse("https://www.shop.example/to/item?item_id=5")))
        assertFalse(DeepLinkParser.isToAppLink(context, Uri.parse("http://shop.example/to/app")))
        assertFalse(DeepLinkParser.isToAppLink(context, Uri.parse("https://shop.example/to/app/")))
        // An lp source counts as a shop link only with a shop_id.
        assertTrue(DeepLinkParser.isToAppShopOrLpLink(context, Uri.parse("https://shop.example/to/app?s=lp&shop_id=7")))
        assertFalse(DeepLinkParser.isToAppShopOrLpLink(context, Uri.parse("https://shop.example/to/app?s=lp")))
    }
}
