/*
 * Same values as OrderStatus2 with UNPAID first, so each shared value's ordinal is one higher.
 */
package app.order.view

enum class UnpaidOrderStatus {
    UNPAID,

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
