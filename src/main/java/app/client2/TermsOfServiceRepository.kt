/*
 * Exposes the terms-of-service request from BaseClient, returning its Single unchanged for callers
 * to subscribe to.
 */
package app.client2

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.responsev1.TermsOfServiceResponse
import io.reactivex.Single

class TermsOfServiceRepository(private val baseClient: BaseClient) {
    fun fetchTermsOfService(): Single<TermsOfServiceResponse> {
        return baseClient.getTermsOfService()
    }
}
