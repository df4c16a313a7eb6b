/*
 * Holds the text, link and hash string for one pinned news entry.
 */
package app.news.compose

data class PinnedNewsViewData(
    val title: String,
    val body: String,
    val link: String,
    val hash: String
)
