/*
 * Wraps a single FlowStatus read from the flow_status JSON key.
 */
package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.FlowStatus
import com.google.gson.annotations.SerializedName

class GetFlowStatus(
    @SerializedName("flow_status") val flowStatus: FlowStatus
) : ResponseBase2()
