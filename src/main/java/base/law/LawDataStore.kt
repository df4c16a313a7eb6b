/*
 * Passes a shop id straight to the client's law lookup and returns its response unchanged.
 */
package base.law

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.responsev1.LawResponse

class LawDataStore(
    private val baseClient: BaseClient,
) {
    suspend fun getLaw(shopId: String): LawResponse {
        return baseClient.getLaw(shopId)
    }
}
