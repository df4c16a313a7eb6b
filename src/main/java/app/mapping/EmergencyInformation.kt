/*
 * Converts an emergency-information response to view data, returning null when the response or its
 * title is missing.
 */
package app.mapping

import app.home2.EmergencyViewData
import `in`.thebase.base.infra.entity.api.EmergencyInformationResponse

fun EmergencyInformationResponse?.toEmergencyInfo(): EmergencyViewData? {
    if (this == null) return null
    val title = this.title ?: return null
    return EmergencyViewData(title, link)
}
