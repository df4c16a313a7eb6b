/*
 * Builds the analytics event named "feature" on the base builder's shared bundle.
 */
package app.feature

import app.analytics.AnalyticsEventBuilder

class FeatureBuilder : AnalyticsEventBuilder() {
    override fun setFeatureId(featureId: String): AnalyticsEventBuilder {
        // Stored under feature_id; returning this keeps calls chainable.
        bundle.putString("feature_id", featureId)
        return this
    }

    override fun getEventName(): String = "feature"

    companion object
}
