package analytics

import app.analytics.AnalyticsEventBuilder

/**
 * The review posted from the review screen: the item, order and variation it was for, whether a
 * comment was written and the score given.
 */
class ReviewPostEvent : AnalyticsEventBuilder() {
    override fun getEventName(): String = EVENT_NAME

    fun itemId(itemId: String?): ReviewPostEvent {
        bundle.putString(ITEM_ID, itemId)
        return this
    }

    fun orderUniqueKey(orderUniqueKey: String?): ReviewPostEvent {
        bundle.putString(ORDER_UNIQUE_KEY, orderUniqueKey)
        return this
    }

    fun variationId(variationId: String?): ReviewPostEvent {
        bundle.putString(VARIATION_ID, variationId)
        return this
    }

    fun hasComment(hasComment: Boolean): ReviewPostEvent {
        bundle.putBoolean(HAS_COMMENT, hasComment)
        return this
    }

    fun score(score: String): ReviewPostEvent {
        bundle.putString(SCORE, score)
        return this
    }

    private companion object {
        const val EVENT_NAME = "review_post"

        const val ITEM_ID = "item_id"
        const val ORDER_UNIQUE_KEY = "order_unique_key"
        const val VARIATION_ID = "variation_id"
        const val HAS_COMMENT = "has_comment"
        const val SCORE = "score"
    }
}
