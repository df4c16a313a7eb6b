/*
 * Fetches one notification by id by delegating to BaseClient. It returns that Single unchanged,
 * with no mapping or caching here.
 */
package app.notification

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.IxveNorNotificationResponse
import io.reactivex.Single

class IxveNorNotificationRepository(
    private val baseClient: BaseClient
) {
    fun fetchIxveNorNotification(ixveNorNotificationId:String): Single<IxveNorNotificationResponse> {
        return baseClient.getIxveNorNotification(ixveNorNotificationId)
    }
}
