/*
 * Renders the bnpl_banner_title string resource through TitleText and serves as
 * BnplBannerContent.titleContent.
 */
package app.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.favoritefolder.TitleText
import `in`.thebase.base.R

/**
 * 後払いバナーのコンテンツのタイトル。
 */
object BnplTitleContent {
    @Composable
    fun render() =
        TitleText(stringResource(R.string.bnpl_banner_title))
}
