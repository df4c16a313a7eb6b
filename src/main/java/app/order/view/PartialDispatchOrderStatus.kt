/*
 * Order status values that, unlike the other status enums here, separate full dispatch from a mix
 * of dispatched and preparing items.
 */
package app.order.view

enum class PartialDispatchOrderStatus {
    UNPAID,

    ORDERED,

    CANCELLED,

    /**
     * 全ての商品が発送済
     */
    DISPATCHED,

    /**
     * 発送済と発送準備中の両方
     */
    PARTIAL_DISPATCHED,

    /**
     * 発送準備中
     */
    SHIPPING,

    UNKNOWN
}
