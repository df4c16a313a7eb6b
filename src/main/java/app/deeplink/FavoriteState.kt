package app.deeplink

/**
 * Event for item favorite status changes.
 *
 * @property map Map of item id to favorite status
 */
class FavoriteState(val map: Map<String, Boolean>) : Event() {

    /**
     * Companion object providing builder-pattern methods for creating FavoriteState instances.
     */
    companion object Factory {

        /**
         * Initializes state with a single item's status.
         */
        fun create(itemId: String, isFav: Boolean): FavoriteState {
            // A LinkedHashMap keeps insertion order, and this map holds exactly one entry.
            val map: MutableMap<String, Boolean> = LinkedHashMap()
            map[itemId] = isFav
            return FavoriteState(map)
        }
    }
}
