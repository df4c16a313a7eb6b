/*
 * Reads the shop object of a JSON reply into a nullable ShopTokusho, which defaults to null.
 */
package `in`.thebase.base.api.responses.responsev1

import `in`.thebase.base.api.ResponseBase1
import `in`.thebase.base.models.ShopTokusho
import com.google.gson.annotations.SerializedName

data class LawResponse(
    @field:SerializedName("shop")
    var shopTokusho: ShopTokusho? = null
) : ResponseBase1()
