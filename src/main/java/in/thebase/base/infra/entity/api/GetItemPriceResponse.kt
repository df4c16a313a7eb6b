package `in`.thebase.base.infra.entity.api

import `in`.thebase.base.api.ResponseBase2

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable vars. price alone has no SerializedName tag.
 */
data class GetItemPriceResponse(
    var price: Int?,
    @field:SerializedName("proper_price") var properPrice: Int?,
    @field:SerializedName("is_free_shipping") var isFreeShipping: Boolean?
) : ResponseBase2()
