/*
 * Returns true only when the id exactly matches "base", case-sensitively.
 */
package app.ixvenor

object BaseShopCheck {

    @JvmStatic
    fun isBase(shopNotificationId: String) = shopNotificationId == "base"
}
