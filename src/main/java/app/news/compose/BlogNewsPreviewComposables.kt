/*
 * Wraps the blog news list item preview as a composable lambda value.
 */
package app.news.compose

import androidx.compose.runtime.Composable
import `in`.thebase.base.news.PreviewBlogNewsListItem

object BlogNewsPreviewComposables {
    val content: @Composable () -> Unit = {
        PreviewBlogNewsListItem()
    }
}
