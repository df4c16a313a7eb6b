/*
 * Search reply giving a hit count and a list of related words.
 */
package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import com.google.gson.annotations.SerializedName

data class PostSearchRelatedWordResponse(
        @SerializedName("hits_count")
        var hitsCount: Int = 0,

        @SerializedName("related_words")
        val relatedWords: List<String>
) : ResponseBase2()
