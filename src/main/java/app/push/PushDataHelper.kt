package app.push

/**
 * Checks PushData for new-item pushes and builds a key from the shop and category.
 */
object PushDataHelper {
    @JvmStatic
    fun isNewItemPush(pushData: PushData): Boolean {
        // Both a non-empty shopId and the exact category "NewItemNotif" are needed.
        if (pushData.shopId.isNullOrEmpty()) return false

        val category = pushData.category ?: return false
        return "NewItemNotif" == category
    }

    @JvmStatic
    fun buildDedupKey(pushData: PushData): String {
        // Example: shopId "12" and category "NewItemNotif" give "12NewItemNotif".
        return pushData.shopId + pushData.category
    }
}
