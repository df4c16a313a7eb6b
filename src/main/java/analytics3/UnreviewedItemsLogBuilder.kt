/*
 * Builds the unreviewedItems analytics event, carrying a section, an order key, the number of
 * unreviewed items and the status of the request that fetched them. Setters write into the
 * inherited bundle and return the builder for chaining. A null or empty section and a null order
 * key are left out.
 */
package analytics3

import app.analytics.AnalyticsEventBuilder
import base.enums.ReviewRequestStatus

class UnreviewedItemsLogBuilder(section: String? = "") : AnalyticsEventBuilder() {

    init {
        if (section != null && !section.isEmpty())
            bundle.putString("section", section)
    }

    override fun getEventName(): String = "unreviewedItems"

    override fun setOrderUniqueKey(orderUniqueKey: String?): AnalyticsEventBuilder {
        if (orderUniqueKey != null)
            bundle.putString("order_unique_key", orderUniqueKey)
        return this
    }

    override fun setUnreviewedItemsCount(unreviewedItemsCount: Int): AnalyticsEventBuilder {
        bundle.putInt("unreviewed_items_count", unreviewedItemsCount)
        return this
    }

    override fun setUnreviewedItemsResponseStatus(unreviewedItemsResponseStatus: ReviewRequestStatus): AnalyticsEventBuilder {
        // The status is recorded by its type string, not by the enum value itself.
        bundle.putString("unreviewed_items_response_status", unreviewedItemsResponseStatus.type)
        return this
    }

    companion object
}
