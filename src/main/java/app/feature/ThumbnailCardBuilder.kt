/*
 * Builds the "thumbnailCard" analytics event, which can be tagged with a card kind.
 */
package app.feature

import app.analytics.AnalyticsEventBuilder
import base.enums.ItemListType

class ThumbnailCardBuilder : AnalyticsEventBuilder() {

    override fun getEventName(): String = "thumbnailCard"

    fun withThumbnailCardKind(thumbnailCardKind: ItemListType): AnalyticsEventBuilder {
        // Stores the enum's type string under thumbnail_card_kind, not the enum itself.
        bundle.putString("thumbnail_card_kind", thumbnailCardKind.type)
        return this
    }

    companion object
}
