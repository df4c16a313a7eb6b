/*
 * An Event holding a string set; on first access, flagMap maps every member to true.
 */
package app.deeplink

class LazyFlagMap(val set: Set<String>) : Event() {

    val flagMap: Map<String, Boolean> by lazy {
        buildFlagMap()
    }

    private fun buildFlagMap(): MutableMap<String, Boolean> {
        val map: MutableMap<String, Boolean> = mutableMapOf()
        for (key in set) {
            map[key] = true
        }
        return map
    }
}
