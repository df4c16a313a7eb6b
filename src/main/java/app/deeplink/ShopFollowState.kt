package app.deeplink

/**
 * Event for shop follow status changes.
 *
 * @property map Map of shop id to follow status
 */
class ShopFollowState(val map: Map<String, Boolean>) : Event() {

    /**
     * Companion object providing builder-pattern methods for creating ShopFollowState instances.
     */
    companion object Factory {
        /**
         * Initializes state with a single shop's status.
         */
        fun create(shopId: String, isFollow: Boolean): ShopFollowState {
            val follows: MutableMap<String, Boolean> = LinkedHashMap()
            follows[shopId] = isFollow
            return ShopFollowState(follows)
        }

        /**
         * Initializes state with multiple shops' status.
         */
        fun createAll(shopIds: Collection<String>, isFollow: Boolean): ShopFollowState {
            // Duplicate ids collapse to one entry, and order of first appearance is kept.
            val follows: MutableMap<String, Boolean> = LinkedHashMap()
            // An empty collection gives an empty map, and every id gets the same status.
            shopIds.forEach { id -> follows[id] = isFollow }
            return ShopFollowState(follows)
        }
    }
}
