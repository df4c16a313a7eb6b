/*
 * Holds one blog news entry: title, body, link and a numeric timestamp.
 */
package `in`.thebase.base.models

data class BlogNews(
    val title: String,
    val body: String,
    val link: String,
    val timestamp: Long
)
