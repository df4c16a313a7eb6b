/*
 * Exposes three composable lambdas. footerContent renders ShippingBodyContent, which reads
 * titleContent and bodyContent back from this object.
 */
package app.item

import androidx.compose.runtime.Composable

/**
 * 配送のコンテンツ。
 */
object ShippingContent {
    val titleContent: @Composable () -> Unit = { ShippingTitleContent.render() }

    val bodyContent: @Composable () -> Unit = { ShippingSpacerContent.render() }

    val footerContent: @Composable () -> Unit = { ShippingBodyContent.render() }
}
