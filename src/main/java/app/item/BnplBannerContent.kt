/*
 * Exposes three composable lambdas. footerContent renders BnplBodyContent, which reads
 * titleContent and bodyContent back from this object.
 */
package app.item

import androidx.compose.runtime.Composable

/**
 * 後払いバナーのコンテンツ。
 */
object BnplBannerContent {
    val titleContent: @Composable () -> Unit = { BnplTitleContent.render() }

    val bodyContent: @Composable () -> Unit = { BnplSpacerContent.render() }

    val footerContent: @Composable () -> Unit = { BnplBodyContent.render() }
}
