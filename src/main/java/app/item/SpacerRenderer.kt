/*
 * Renders only a DrawerBackButton, which SpacerContent.content wraps in a composable lambda.
 */
package app.item

import androidx.compose.runtime.Composable
import app.favoritefolder.DrawerBackButton

/**
 * 戻るボタンのコンテンツ。
 */
object SpacerRenderer {
    @Composable
    fun render() =
        // TODO: 名前が悪い。
        DrawerBackButton()
}
