package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.FlowStatus
import com.google.gson.annotations.SerializedName as c_2

/**
 * flowStatus is non-null and has no default, so it must be supplied.
 */
class GetFlowStatus(
    @c_2("flow_status") val flowStatus: FlowStatus
) : ResponseBase2()
