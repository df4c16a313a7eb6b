/*
 * News reply split into pinned entries and the regular news list, plus an is_omitted flag.
 */
package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.api.request.PostNewsGetNewsRequest
import `in`.thebase.base.models.News
import com.google.gson.annotations.SerializedName

class PostNewsGetNewsResponse : ResponseBase2() {

    /**
     * The private setter lets callers read the flag but not change it, and it stays false unless
     * the JSON sets it.
     */
    @SerializedName("is_omitted")
    var isOmitted = false
        private set

    @SerializedName("pinned_news")
    val pinnedNews: List<News> = emptyList()

    @SerializedName("news")
    val news: List<News> = emptyList()

    /**
     * Not bound by a SerializedName, and only this class can assign it.
     */
    var request: PostNewsGetNewsRequest? = null
        private set
}
