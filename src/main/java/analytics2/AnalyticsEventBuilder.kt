/*
 * Fills the inherited bundle of an analytics event with item, shop, category, feature and search
 * fields. Each setter returns the builder so calls can be chained. Most setters write nothing when
 * their argument is null, but setItemId and setItemName write whatever they get. putItem and
 * putPurchasableItem copy several item fields in one call and always record the index. Subclasses
 * add the event name and their own setters.
 */
package analytics2

import analytics.BaseScreenCompatAnalyticsEventBuilder
import app.order.RequestUuid
import app.shop.items.GridItemRow
import `in`.thebase.base.model.MallCategory
import `in`.thebase.base.models.Feature
import `in`.thebase.base.models.Item

/**
 * Abstract so that each concrete event, such as FavoriteEvent or ItemListEvent, can add its event
 * name on top of these shared field writers.
 */
abstract class AnalyticsEventBuilder : BaseScreenCompatAnalyticsEventBuilder() {

    override fun setItemId(itemId: String?): BaseScreenCompatAnalyticsEventBuilder {
        bundle.putString("item_id", itemId)
        return this
    }

    override fun setItemName(itemName: String?): BaseScreenCompatAnalyticsEventBuilder {
        bundle.putString("item_name", itemName)
        return this
    }

    override fun setMallCategory(mallCategory: MallCategory?): BaseScreenCompatAnalyticsEventBuilder {
        var mallCategory = mallCategory
        if (mallCategory == null) return this
        // An "all" category counts as no category, so neither null nor an "all" category produces
        // a mall_category_id key.
        if (mallCategory.isAll) mallCategory = null
        if (mallCategory != null)
            bundle.putInt("mall_category_id", mallCategory.id)
        return this
    }

    override fun setRelatedType(relatedType: Int?): BaseScreenCompatAnalyticsEventBuilder {
        if (relatedType != null) bundle.putInt("related_type", relatedType)
        return this
    }

    override fun setSearchResultUniqueId(searchResultUniqueId: RequestUuid?): BaseScreenCompatAnalyticsEventBuilder {
        if (searchResultUniqueId != null)
            bundle.putString("search_result_unique_id", searchResultUniqueId.uuid)
        return this
    }

    /**
     * Shares item_id and item_name with setItemId and setItemName, so call order decides which
     * values are recorded.
     */
    open fun putItem(item: Item?, index: Int): BaseScreenCompatAnalyticsEventBuilder {
        if (item != null) {
            bundle.putString("item_id", item.id)
            bundle.putString("item_name", item.name)
            bundle.putString("shop_id", item.shopId)
            bundle.putString("shop_name", item.shopName)

            val recommend = item.recommend
            // With no recommendation, enginetype is still written, as null. Score, by contrast, is
            // only added when a recommendation exists.
            bundle.putString("enginetype", if (recommend == null) null else recommend.algorithm)
            bundle.putInt("price", item.price)

            item.recommend?.let {
                bundle.putDouble("score", it.score)
            }

            // Both flags are stored as ints: true becomes 1 and false becomes 0.
            if (item.isAutoRecommended) {
                bundle.putInt("has_auto", 1)
            } else {
                bundle.putInt("has_auto", 0)
            }

            if (item.isAdvertisement) {
                bundle.putInt("is_ad", 1)
            } else {
                bundle.putInt("is_ad", 0)
            }
        }
        // The index is written even for a null item, so a missing item still records its position.
        bundle.putInt("index", index)
        return this
    }

    /**
     * Writes only the id, name, shop and price of the wrapped item. Engine type, score and the ad
     * flags are left out.
     */
    open fun putPurchasableItem(item: GridItemRow?, index: Int): BaseScreenCompatAnalyticsEventBuilder {
        if (item != null) {
            bundle.putString("item_id", item.item.id)
            bundle.putString("item_name", item.item.name)
            bundle.putString("shop_id", item.item.shopId)
            bundle.putString("shop_name", item.item.shopName)
            bundle.putInt("price", item.item.price)
        }
        bundle.putInt("index", index)
        return this
    }

    override fun setFeature(feature: Feature?): BaseScreenCompatAnalyticsEventBuilder {
        if (feature != null)
            bundle.putString("feature_id", feature.id)
        return this
    }

    /**
     * Writes the same feature_id key as setFeature, but takes the id directly and has no null
     * check.
     */
    override fun setFeatureId(featureId: String): BaseScreenCompatAnalyticsEventBuilder {
        bundle.putString("feature_id", featureId)
        return this
    }

    override fun setImageCount(imageCount: Int?): BaseScreenCompatAnalyticsEventBuilder {
        if (imageCount == null) return this
        bundle.putInt("image_count", imageCount)
        return this
    }
}
