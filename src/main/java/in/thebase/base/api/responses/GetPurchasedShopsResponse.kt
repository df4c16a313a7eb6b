package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.PurchasedShop
import qe.c_2

/**
 * purchasedShops has no default and cannot be null.
 */
class GetPurchasedShopsResponse(
    @c_2("purchased_shops") val purchasedShops: List<PurchasedShop>
) : ResponseBase2()
