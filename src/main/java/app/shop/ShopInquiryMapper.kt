/*
 * Copies a Shop's id, name and domain into an InquiryShop.
 */
package app.shop

import `in`.thebase.base.model.InquiryShop
import `in`.thebase.base.models.Shop

fun Shop.toInquiryShop(): InquiryShop {
    return InquiryShop(
        shopId,
        name,
        shopDomain
    )
}
