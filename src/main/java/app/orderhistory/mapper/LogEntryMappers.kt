/*
 * Copies domain DispatchedLog entries field by field into DispatchedLogViewData for display,
 * keeping list order and size and applying no defaults.
 */
package app.orderhistory.mapper

import app.order.DispatchedLog
import app.order.view.DispatchedLogViewData

fun List<DispatchedLog>.toEntityList(): List<DispatchedLogViewData> {
    return this.map { it.toHistoryEntry() }
}


fun DispatchedLog.toHistoryEntry(): DispatchedLogViewData {
    return DispatchedLogViewData(
        dispatched = this.dispatched,
        message = this.message,
        deliveryUrl = this.deliveryUrl,
    )
}
