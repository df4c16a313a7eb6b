/*
 * Fetches the privacy policy text through BaseClient and turns the single response into an
 * Observable of one string.
 */
package app.repository

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.InformationResponse
import io.reactivex.Observable

class PrivacyPolicyRemote(
    private val baseClient: BaseClient
) {
    /**
     * A null response or null contents becomes an empty string rather than an error, so a
     * successful call still emits one item.
     */
    private fun toContentsSingle(response: InformationResponse.PostGetPrivacyPolicyResponse?): Observable<String> {
        return if (response?.contents != null) {
            Observable.just(response.contents)
        } else {
            Observable.just("")
        }
    }

    fun fetchPrivacyPolicy(): Observable<String> {
        return baseClient.postInformationGetPrivacyPolicy()
            .flatMapObservable { response -> toContentsSingle(response) }
    }
}
