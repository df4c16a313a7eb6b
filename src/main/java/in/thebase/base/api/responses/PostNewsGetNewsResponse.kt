package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.api.request.PostNewsGetNewsRequest
import `in`.thebase.base.models.News
import com.google.gson.annotations.SerializedName as JsonKey

class PostNewsGetNewsResponse : ResponseBase2() {

    /**
     * The private setter stops code outside this class from changing this flag.
     */
    @JsonKey("is_omitted")
    var isOmitted = false
        private set

    @JsonKey("pinned_news")
    val pinnedNews: List<News> = emptyList()

    @JsonKey("news")
    val news: List<News> = emptyList()

    /**
     * Not bound by a JsonKey, and only this class can assign it.
     */
    var request: PostNewsGetNewsRequest? = null
        private set
}
