/*
 * Builds a checkout address from a shop URL, shop id, cart id and customer token, recomputed on
 * every read.
 */
package `in`.thebase.base.model.cart

import java.net.URLEncoder

class PurchaseUrl(
    private val shopUrl: String,
    val shopId: String,
    val cartId: String,
    private val opaqueToken: OpaqueToken
) {
    val purchaseUrl: String
        get() {
            val queryMap = mapOf(
                "action" to "handle-appli-cart",
                "cart_id" to cartId,
                "customer_token" to opaqueToken.token,
                "back_url" to URLEncoder.encode("baseec://following_shop_items", "UTF-8")
            )
            // Each map entry prints as key=value, so the entries become a query string joined by
            // ampersands.
            val queryString = queryMap.entries.joinToString(
                separator = "&"
            )

            // shopUrl is joined straight to "shops/", so it must end with a slash.
            return shopUrl + "shops/" + shopId + "/checkout/bag?" + queryString
        }
}
