package emergency

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.EmergencyResponse

/**
 * The emergency notice shown at the top of Home. Failures reach the caller as exceptions.
 */
class EmergencyRepository(
    private val baseClient: BaseClient
) {

    suspend fun getEmergencyInformation(): EmergencyResponse = baseClient.getEmergency()
}
