/*
 * Builds an InquiryShop from ShopTokusho fields, using shopName as the name.
 */
package app.shop

import `in`.thebase.base.model.InquiryShop
import `in`.thebase.base.models.ShopTokusho

fun ShopTokusho.toInquiryShopFromTokusho(): InquiryShop {
    return InquiryShop(
        shopId,
        shopName,
        shopDomain
    )
}
