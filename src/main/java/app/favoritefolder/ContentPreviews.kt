package app.favoritefolder

import androidx.compose.runtime.Composable

/**
 * プレビュー用のComposableコンテンツを保持するObject
 */
object ContentPreviews {
    /**
     * プレビューで表示する内容
     */
    val content: @Composable () -> Unit = {
        showPayIdLoginPrompt()
    }
}
