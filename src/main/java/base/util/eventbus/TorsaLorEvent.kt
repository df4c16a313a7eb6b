/*
 * Event carrying a shop id paired with a boolean isFollowing flag.
 */
package base.util.eventbus

class TorsaLorEvent(val shopId: String, val isFollowing: Boolean) : Event()
