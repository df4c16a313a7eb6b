/*
 * Carries the purchased shop list read from the purchased_shops JSON key.
 */
package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.PurchasedShop
import com.google.gson.annotations.SerializedName

class GetPurchasedShopsResponse(
    @SerializedName("purchased_shops") val purchasedShops: List<PurchasedShop>
) : ResponseBase2()
