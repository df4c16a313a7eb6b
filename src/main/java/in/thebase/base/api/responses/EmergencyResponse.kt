/*
 * Holds the parsed emergency_information object, which stays null when that key is absent.
 */
package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase1
import `in`.thebase.base.infra.entity.api.EmergencyInformationResponse
import com.google.gson.annotations.SerializedName

class EmergencyResponse : ResponseBase1() {
  // region data response
  @SerializedName("emergency_information")
  var emergencyInformationResponse: EmergencyInformationResponse? = null
    /**
     * The private setter keeps callers read-only, so only the class itself or Gson reflection sets
     * it.
     */
    private set
  // endregion
}
