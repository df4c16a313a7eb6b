/*
 * Converts nullable API dispatch-log responses into domain DispatchedLog values, turning a null
 * list into an empty list and each null field into an empty string.
 */
package app.orderhistory.mapper

import app.order.DispatchedLog
import `in`.thebase.base.infra.entity.api.order_history_detail.DispatchedLogResponse

fun List<DispatchedLogResponse>?.toLogEntries(): List<DispatchedLog> {
    return this?.map { it.toLogEntry() }.orEmpty()
}


fun DispatchedLogResponse.toLogEntry(): DispatchedLog {
    return DispatchedLog(
        dispatched = this.dispatched.orEmpty(),
        message = this.message.orEmpty(),
        deliveryUrl = this.deliveryUrl.orEmpty(),
    )
}
