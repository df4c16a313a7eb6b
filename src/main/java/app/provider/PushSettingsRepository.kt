/*
 * Fetches push settings by returning the client's Single request unchanged.
 */
package app.provider

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.PushSettingsGetResponse
import io.reactivex.Single

class PushSettingsRepository(private val baseClient: BaseClient) {

    fun fetchPushSettings(): Single<PushSettingsGetResponse> =
            baseClient.getPushSettings()
}
