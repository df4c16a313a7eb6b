package app.item

import androidx.compose.runtime.Composable

/**
 * 戻るボタンのコンテンツ。
 */
object SpacerContent {
    // TODO: 名前が悪い。
    val content: @Composable () -> Unit = { SpacerRenderer.render() }
}
