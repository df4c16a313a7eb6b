/*
 * Gson maps one option as recorded on an order item: option and chosen variation ids, type, option
 * and variation names, price and any free text, each nullable.
 */
package `in`.thebase.base.infra.entity.api

import com.google.gson.annotations.SerializedName

data class OrderItemOptionResponse(
    @SerializedName("option_id")
    val optionId: Int?,
    @SerializedName("option_variation_id")
    val optionVariationId: Int?,
    @SerializedName("option_type")
    val optionType: String?,
    @SerializedName("option_name")
    val optionName: String?,
    @SerializedName("variation_name")
    val variationName: String?,
    @SerializedName("price")
    val price: Int?,
    @SerializedName("free_text")
    val freeText: String?
)
