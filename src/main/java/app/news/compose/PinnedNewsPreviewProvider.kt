/*
 * Exposes the pinned news preview lambda as a Showkase browser component, filed under the same
 * group name as the blog news list item preview.
 */
package app.news.compose

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

object PinnedNewsPreviewProvider {
    // Preview component entry for the pinned news item
    val preview: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
        "in.thebase.base.news_PreviewPinnedNewsItem_null_PayIdNews_PinnedNewsItem_0_null",
        "PayIdNews",
        "PinnedNewsItem",
        "",
        PinnedNewsPreviewComposables.content,
        null,
        false
    )
}
