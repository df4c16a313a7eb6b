/*
 * Notice categories, each paired with a lowercase snake_case string that getValue returns.
 */
package notice

enum class NoticeType(private val value: String) {
    EMERGENCY("emergency"),
    NEW_ITEM("new_item"),
    SHOP_PUSH_SHOP_AD("shop_push_shop_ad"),
    SHOP_PUSH_ITEM_AD("shop_push_item_ad"),
    BLOG("blog"),
    SHIPPING("shipping"),
    RESTOCKING("restocking"),
    REVIEW("review"),
    SALES_START("sales_start"),
    REPLYING_REVIEW("replying_review"),
    COUPON("coupon"),
    MESSAGE("message"),
    AUTO_DISTRIBUTE_COUPON("auto_distribute_coupon");

    /**
     * The string is the constant name in lowercase, so SALES_START gives sales_start.
     */
    fun getValue(): String {
        return value
    }
}
