/*
 * Implements NewsRepository over BaseClient and adds Rx entry points for callers outside
 * coroutines. getBlogNews returns the client's result directly and getNews awaits the client's
 * Single, while the Rx variants either wrap those suspend calls in rxSingle on Dispatchers.IO or
 * return the client's Single as it is.
 */
package app.client

import app.fcm.ShareLinkHelper
import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.PostNewsGetBlogNewsResponse
import `in`.thebase.base.api.responses.PostNewsGetNewsResponse
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle
import androidx.annotation.Keep
import kotlinx.coroutines.Dispatchers

class NewsRepositoryImpl(private val baseClient: BaseClient) : NewsRepository {

    override suspend fun getBlogNews(limit: Int?) : PostNewsGetBlogNewsResponse {
        return baseClient.postNewsGetBlogNews(limit)
    }

    override suspend fun getNews(
        from: Long,
        to: Long,
        categories: List<String>,
        limit: Int?,
        onlyPinnedNews: Boolean?,
    ) : PostNewsGetNewsResponse {
        return baseClient.postNewsGetNews(from, to, categories, limit, onlyPinnedNews).await()
    }

    @Keep
    fun getBlogRx(limit: Int?) = rxSingle(Dispatchers.IO) {
        getBlogNews(limit)
    }

    /**
     * 指定時刻（秒）から、設定された日数（数値でない場合は7日）を引いた時刻（秒）を返す。
     */
    fun newsCutoffTime(toTime: Long): Long {
        // A missing or non-numeric remote value falls back to 7 days; 7 gives 604800 seconds, so a
        // toTime of 1000000 returns 395200.
        val maxDays = ShareLinkHelper.getRemoteString("news_max_days").toIntOrNull() ?: 7
        return toTime - (maxDays * 24 * 60 * 60)
    }

    @Keep
    fun getPinnedNewsRx() = rxSingle(Dispatchers.IO) {
        getNews(0, 0, emptyList(), null, true)
    }

    fun getNewsRx(from: Long, to: Long, categories: List<String>, limit: Int?) =
        baseClient.postNewsGetNews(from, to, categories, limit)
}
