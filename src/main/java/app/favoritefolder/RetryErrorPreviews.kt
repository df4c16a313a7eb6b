package app.favoritefolder

import androidx.compose.runtime.Composable

/**
 * RetryErrorScreen用プレビューObject
 */
object RetryErrorPreviews {

    /**
     * RetryErrorScreen を表示するプレビュー内容
     */
    val content: @Composable () -> Unit = {

        RetryErrorScreen()

    }
}
