/*
 * Builds the "fav" analytics event on top of the shared item fields. It adds an optional section,
 * a favorite toggle, the engine type, an item category and the recommended target item ids.
 */
package analytics2

import analytics.BaseScreenCompatAnalyticsEventBuilder

class FavoriteEvent(section: String? = "") : AnalyticsEventBuilder() {

    init {
        // The section key is added only for a non-empty value, so the default "" leaves the bundle
        // without one.
        if (!section.isNullOrEmpty()) {
            bundle.putString("section", section)
        }
    }

    override fun getEventName(): String = "fav"

    override fun setRecommendedTargetItemIds(recommendedTargetItemIds: List<Long>): BaseScreenCompatAnalyticsEventBuilder {
        // The ids are converted to a primitive long array. An empty list still writes the key.
        bundle.putLongArray("recommended_target_item_ids", recommendedTargetItemIds.toLongArray())
        return this
    }

    override fun setToFav(toFav: Boolean?): BaseScreenCompatAnalyticsEventBuilder {
        // A null toggle writes nothing. Otherwise true is stored as 1 and false as 0.
        if (toFav == null) return this
        bundle.putInt("to_fav", if (toFav) 1 else 0)
        return this
    }

    override fun setEngineType(engineType: String?): BaseScreenCompatAnalyticsEventBuilder {
        bundle.putString("enginetype", engineType)
        return this
    }

    override fun setItemCategory(itemCategory: String): BaseScreenCompatAnalyticsEventBuilder {
        bundle.putString("item_category", itemCategory)
        return this
    }

    companion object
}
