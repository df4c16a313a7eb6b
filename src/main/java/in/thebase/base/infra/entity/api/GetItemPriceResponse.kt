package `in`.thebase.base.infra.entity.api

import `in`.thebase.base.api.ResponseBase2

import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields are nullable vars. price alone has no c_2 tag.
 */
data class GetItemPriceResponse(
    var price: Int?,
    @field:c_2("proper_price") var properPrice: Int?,
    @field:c_2("is_free_shipping") var isFreeShipping: Boolean?
) : ResponseBase2()
