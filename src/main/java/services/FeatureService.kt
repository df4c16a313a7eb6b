package services

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.FeatureItemsResponse
import io.reactivex.Single

/**
 * Loads a feature (curated collection) and its items.
 */
class FeatureService(
    private val baseClient: BaseClient
) {

    fun getFeatureItems(featureId: String, page: Int): Single<FeatureItemsResponse> {
        return baseClient.featureItems(featureId, page)
    }
}
