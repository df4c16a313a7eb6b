/*
 * Order status values with no unpaid state, plus UNKNOWN for anything else.
 */
package app.order.view

enum class OrderStatus2 {
    ORDERED,

    CANCELLED,

    /**
     * 全ての商品が発送済
     */
    DISPATCHED,

    /**
     * 一部または全ての商品が発送準備中
     */
    SHIPPING,

    UNKNOWN
}
