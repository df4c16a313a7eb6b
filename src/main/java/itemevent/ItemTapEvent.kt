/*
 * Builds the "item" analytics event. The constructor adds the section, and the chained setters add
 * item id, item name and favourite flag to the bundle inherited from AnalyticsEventBuilder.
 */
package itemevent

import app.analytics.AnalyticsEventBuilder

/**
 * A tap on an item card; section names the list the card sits in.
 */
class ItemTapEvent(section: String?) : AnalyticsEventBuilder() {
    override fun getEventName(): String = EVENT_NAME

    init {
        // A null or empty section leaves the key out of the bundle entirely.
        if (!section.isNullOrEmpty()) bundle.putString(SECTION, section)
    }

    override fun setItemId(itemId: String?): AnalyticsEventBuilder {
        bundle.putString("item_id", itemId)
        return this
    }

    override fun setItemName(itemName: String?): AnalyticsEventBuilder {
        bundle.putString("item_name", itemName)
        return this
    }

    override fun setToFav(toFav: Boolean?): AnalyticsEventBuilder {
        // A null flag leaves to_fav out rather than recording false.
        toFav?.let { bundle.putBoolean("to_fav", it) }
        return this
    }

    private companion object {
        const val EVENT_NAME = "item"
        const val SECTION = "section"
    }
}
