/*
 * Renders only a DrawerBackButton, which ShippingContent.bodyContent uses as the navigation icon.
 */
package app.item

import androidx.compose.runtime.Composable
import app.favoritefolder.DrawerBackButton

/**
 * 戻るボタンのコンテンツ。
 */
object ShippingSpacerContent {
    @Composable
    fun render() =
        // TODO: 名前が悪い。
        DrawerBackButton()
}
