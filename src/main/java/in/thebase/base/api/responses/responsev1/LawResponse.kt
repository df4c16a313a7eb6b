package `in`.thebase.base.api.responses.responsev1

import `in`.thebase.base.api.ResponseBase1
import `in`.thebase.base.models.ShopTokusho
import com.google.gson.annotations.SerializedName as c_2

/**
 * Nullable and null by default, so callers must handle a missing shopTokusho.
 */
data class LawResponse(
    @field:c_2("shop")
    var shopTokusho: ShopTokusho? = null
) : ResponseBase1()
