/*
 * Analytics event named permissionNotification that can record whether the permission was granted.
 */
package app.permission

import android.os.BaseBundle
import app.analytics.AnalyticsEventBuilder

class PermissionNotificationEvent : AnalyticsEventBuilder() {
    override fun getEventName(): String = "permissionNotification"

    fun setGrant(isGrant: Boolean?): AnalyticsEventBuilder {
        val bundle: BaseBundle = bundle
        // A null grant adds nothing to the bundle; true stores is_grant as 1 and false stores 0.
        isGrant?.let { bundle.putInt("is_grant", if (it) 1 else 0) }
        return this
    }

    companion object
}
