/*
 * Holds status values; of() matches text case-insensitively, so "cancelled" gives CANCELLED and
 * null or unmatched text gives UNKNOWN.
 */
package `in`.thebase.base.models.order

enum class OrderItemsOrderStatus {
    ORDERED,
    CANCELLED,
    DISPATCHED,
    UNKNOWN;

    companion object {
        @JvmStatic
        fun of(name: String?) = values().firstOrNull { it.name == name?.uppercase() } ?: UNKNOWN
    }
}
