/*
 * Renders the shipping_text_title string resource through TitleText and serves as
 * ShippingContent.titleContent.
 */
package app.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.favoritefolder.TitleText
import `in`.thebase.base.R

/**
 * 配送のコンテンツのタイトル。
 */
object ShippingTitleContent {
    @Composable
    fun render() =
        TitleText(stringResource(R.string.shipping_text_title))
}
