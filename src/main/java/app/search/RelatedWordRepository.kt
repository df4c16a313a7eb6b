package app.search

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.PostSearchRelatedWordResponse
import io.reactivex.Single

/**
 * Search words related to a keyword, shown above the search results.
 */
class RelatedWordRepository(
    private val baseClient: BaseClient
) {

    fun getRelatedWords(keyword: String): Single<PostSearchRelatedWordResponse> =
        baseClient.postSearchRelatedWord(keyword)
}
