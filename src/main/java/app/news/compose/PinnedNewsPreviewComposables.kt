/*
 * Wraps the pinned news item preview as a composable lambda value.
 */
package app.news.compose

import androidx.compose.runtime.Composable
import `in`.thebase.base.news.PreviewPinnedNewsItem

object PinnedNewsPreviewComposables {
    val content: @Composable () -> Unit = {
        PreviewPinnedNewsItem()
    }
}
