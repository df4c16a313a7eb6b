/*
 * Reply holding the blog news list bound from the key blog_news, empty by default.
 */
package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.BlogNews
import com.google.gson.annotations.SerializedName

class PostNewsGetBlogNewsResponse : ResponseBase2() {

    @SerializedName("blog_news")
    val blogNews: List<BlogNews> = emptyList()
}
