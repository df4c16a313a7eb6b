/*
 * Holds the text, link and Long timestamp for one blog news entry.
 */
package app.news.compose

data class BlogNewsViewData(
    val title: String,
    val body: String,
    val link: String,
    val timestamp: Long
)
