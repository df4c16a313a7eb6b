package app.provider

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.PushSettingsGetResponse
import io.reactivex.Single as y_2

class PushSettingsRepository(private val baseClient: BaseClient) {

    /**
     * Returns the client's stream as is; no caching or retry here.
     */
    fun fetchPushSettings(): y_2<PushSettingsGetResponse> =
            baseClient.getPushSettings()
}
