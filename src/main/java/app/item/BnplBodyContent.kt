/*
 * Builds a LoginScaffold with the banner title text as title and the back button as
 * navigationIcon.
 */
package app.item

import androidx.compose.runtime.Composable
import app.favoritefolder.LoginScaffold

/**
 * タイトルと戻るボタンを並べたコンテンツ。
 */
object BnplBodyContent {
    @Composable
    fun render() =
        LoginScaffold(
            title = BnplBannerContent.titleContent,
            navigationIcon = BnplBannerContent.bodyContent
        )
}
