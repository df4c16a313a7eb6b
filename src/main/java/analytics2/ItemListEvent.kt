/*
 * Builds the "item" analytics event, with an optional section, engine type, item category and
 * recommended ids. putOrderItem and putHistoryItem map an order line or a viewing-history record
 * to the same item_id, item_name and index keys that putItem uses.
 */
package analytics2

import analytics.BaseScreenCompatAnalyticsEventBuilder
import `in`.thebase.base.infra.entity.storage.RealmHistoryItemData
import `in`.thebase.base.models.order.OrderItem

class ItemListEvent(section: String? = "") : AnalyticsEventBuilder() {

    init {
        // As in FavoriteEvent, a null or empty section adds no section key.
        if (!section.isNullOrEmpty()) {
            bundle.putString("section", section)
        }
    }

    override fun getEventName(): String = "item"

    override fun setEngineType(engineType: String?): BaseScreenCompatAnalyticsEventBuilder {
        bundle.putString("enginetype", engineType)
        return this
    }

    override fun setItemCategory(itemCategory: String): BaseScreenCompatAnalyticsEventBuilder {
        bundle.putString("item_category", itemCategory)
        return this
    }

    override fun setRecommendedTargetItemIds(recommendedTargetItemIds: List<Long>): BaseScreenCompatAnalyticsEventBuilder {
        bundle.putLongArray("recommended_target_item_ids", recommendedTargetItemIds.toLongArray())
        return this
    }

    /**
     * The item id comes from the order line itself, while the name comes from its nested item.
     * That nested item may be absent, in which case item_name is written as null.
     */
    fun putOrderItem(item: OrderItem?, index: Int): BaseScreenCompatAnalyticsEventBuilder {
        if (item != null) {
            bundle.putString("item_id", item.itemId)
            val itemOld = item.item
            bundle.putString("item_name", if (itemOld == null) null else itemOld.name)
        }
        // As in putItem, the index is recorded even when the item is null.
        bundle.putInt("index", index)
        return this
    }

    /**
     * Reads the id and name stored in the history record. No other item fields are available here.
     */
    fun putHistoryItem(item: RealmHistoryItemData?, index: Int): BaseScreenCompatAnalyticsEventBuilder {
        if (item != null) {
            bundle.putString("item_id", item.itemId)
            bundle.putString("item_name", item.itemName)
        }
        bundle.putInt("index", index)
        return this
    }

    companion object
}
