/*
 * Builds the review analytics event by writing a section, item, score, comment flag, variation and
 * order key into the inherited bundle. Setters return the same builder for chaining and may be
 * called in any order. Nullable identifiers are skipped when null, while the score is always
 * written as given.
 */
package analytics3

import app.analytics.AnalyticsEventBuilder

class ReviewLogBuilder(section: String? = "") : AnalyticsEventBuilder() {

    init {
        if (section != null && !section.isEmpty())
            bundle.putString("section", section)
    }

    override fun getEventName(): String = "review"

    override fun setItemId(itemId: String?): AnalyticsEventBuilder {
        if (itemId != null)
            bundle.putString("item_id", itemId)
        return this
    }

    override fun setReviewScore(reviewScore: String): AnalyticsEventBuilder {
        bundle.putString("review_score", reviewScore)
        return this
    }

    override fun setHasComment(hasComment: Boolean): AnalyticsEventBuilder {
        // The flag is sent as an int, 1 for true and 0 for false, rather than as a boolean.
        bundle.putInt("has_comment", if (hasComment) 1 else 0)
        return this
    }

    override fun setVariationId(variationId: String?): AnalyticsEventBuilder {
        if (variationId != null)
            bundle.putString("variation_id", variationId)
        return this
    }

    override fun setOrderUniqueKey(orderUniqueKey: String?): AnalyticsEventBuilder {
        if (orderUniqueKey != null)
            bundle.putString("order_unique_key", orderUniqueKey)
        return this
    }

    companion object
}
