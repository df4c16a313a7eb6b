package app.news2

import app.client.NewsRepositoryImpl
import app.items.toNameList
import `in`.thebase.base.api.responses.PostNewsGetBlogNewsResponse
import `in`.thebase.base.api.responses.PostNewsGetNewsResponse
import io.reactivex.Single
import notice.AllNoticeTypes
import notice.DefaultNoticeTypes
import notice.PushNoticeTypes

/**
 * News of each tab of the news screen: everything (DEFAULT), the followed shops' timeline
 * (TIMELINE) and the service's own notices (BASE_NEWS), between since and until (seconds).
 */
class NewsFeedService(
    private val newsRepository: NewsRepositoryImpl
) {

    /**
     * The oldest time a page reaches back to, from the remote-config news_max_days.
     */
    fun fromTimestamp(currentTime: Long): Long = newsRepository.newsCutoffTime(currentTime)

    suspend fun fetchNews(since: Long, until: Long): PostNewsGetNewsResponse =
        newsRepository.getNews(since, until, AllNoticeTypes().getAllTypes().toNameList(), NEWS_LIMIT, null)

    suspend fun fetchTimeline(since: Long, until: Long): PostNewsGetNewsResponse =
        newsRepository.getNews(since, until, PushNoticeTypes().getPushTypes().toNameList(), NEWS_LIMIT, null)

    suspend fun fetchBaseNews(since: Long, until: Long): PostNewsGetNewsResponse =
        newsRepository.getNews(since, until, DefaultNoticeTypes().getDefaultTypes().toNameList(), NEWS_LIMIT, null)

    /**
     * The pinned news of the PAY ID news tab.
     */
    fun fetchPinnedNews(): Single<PostNewsGetNewsResponse> = newsRepository.getPinnedNewsRx()

    /**
     * The latest articles of the PAY ID blog.
     */
    fun fetchBlogNews(): Single<PostNewsGetBlogNewsResponse> = newsRepository.getBlogRx(BLOG_NEWS_LIMIT)

    companion object {
        private const val NEWS_LIMIT = 20
        private const val BLOG_NEWS_LIMIT = 3
    }
}
