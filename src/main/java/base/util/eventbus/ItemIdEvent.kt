/*
 * Event carrying an item id string, which is null when the caller omits it.
 */
package base.util.eventbus

class ItemIdEvent(val itemId: String? = null) : Event()
