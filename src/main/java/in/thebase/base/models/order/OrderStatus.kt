/*
 * of() uppercases its input to match names, so "shipping" gives SHIPPING and null or unmatched
 * text gives UNKNOWN.
 */
package `in`.thebase.base.models.order

enum class OrderStatus {
    UNPAID,
    ORDERED,
    CANCELLED,
    DISPATCHED,
    SHIPPING,
    UNKNOWN;

    companion object {
        @JvmStatic
        fun of(name: String?) = values().firstOrNull { it.name == name?.uppercase() } ?: UNKNOWN
    }
}
