/*
 * Declares suspend access to blog news and to news filtered by a from-to range and categories,
 * with an optional limit and pinned-only flag.
 */
package app.client

import `in`.thebase.base.api.responses.PostNewsGetBlogNewsResponse
import `in`.thebase.base.api.responses.PostNewsGetNewsResponse

interface NewsRepository {

    suspend fun getBlogNews(limit: Int? = null): PostNewsGetBlogNewsResponse

    suspend fun getNews(
        from: Long,
        to: Long,
        categories: List<String>,
        limit: Int? = null,
        onlyPinnedNews: Boolean? = null,
    ): PostNewsGetNewsResponse
}
