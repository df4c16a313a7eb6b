/*
 * Builds the postReview analytics event by copying an optional section and optional item,
 * variation and order identifiers into the bundle inherited from AnalyticsEventBuilder. Each
 * setter writes one key and returns the same builder, so calls can be chained in any order. A null
 * argument adds nothing, so that key stays absent from the event.
 */
package analytics3

import app.analytics.AnalyticsEventBuilder

class PostReviewLogBuilder(section: String? = "") : AnalyticsEventBuilder() {

    init {
        // A null or empty section, including the default empty string, adds no section key at all.
        if (section != null && !section.isEmpty())
            bundle.putString(PARAM_SECTION, section)
    }

    override fun getEventName(): String = EVENT_NAME

    override fun setItemId(itemId: String?): AnalyticsEventBuilder {
        if (itemId != null)
            bundle.putString(PARAM_ITEM_ID, itemId)
        return this
    }

    override fun setVariationId(variationId: String?): AnalyticsEventBuilder {
        if (variationId != null)
            bundle.putString(PARAM_VARIATION_ID, variationId)
        return this
    }

    override fun setOrderUniqueKey(orderUniqueKey: String?): AnalyticsEventBuilder {
        if (orderUniqueKey != null)
            bundle.putString(PARAM_ORDER_UNIQUE_KEY, orderUniqueKey)
        return this
    }

    companion object {
        private const val EVENT_NAME = "postReview"
        private const val PARAM_SECTION = "section"
        private const val PARAM_ITEM_ID = "item_id"
        private const val PARAM_VARIATION_ID = "variation_id"
        private const val PARAM_ORDER_UNIQUE_KEY = "order_unique_key"
    }
}
