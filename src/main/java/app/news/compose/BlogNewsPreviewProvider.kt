package app.news.compose

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Built once, on first access to this object, as Kotlin objects initialise lazily.
 */
object BlogNewsPreviewProvider {
    // Preview component entry for the blog news list item
    val preview: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
        "in.thebase.base.news_PreviewBlogNewsListItem_null_PayIdNews_BlogNewsListItem_0_null",
        "PayIdNews",
        "BlogNewsListItem",
        "",
        BlogNewsPreviewComposables.content,
        null,
        false
    )
}
