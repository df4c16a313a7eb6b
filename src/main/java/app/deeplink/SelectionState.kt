package app.deeplink

/**
 * Event for selection state in lists.
 *
 * @property set Set of selected item IDs
 */
class SelectionState(val set: Set<String>) : Event() {
    /**
     * Built on first access only. Each id maps to true, and set order is kept.
     */
    private val mapSelections by lazy {
        val public: MutableMap<String, Boolean> = LinkedHashMap()
        set.forEach {
            public[it] = true
        }
        public
    }
}
