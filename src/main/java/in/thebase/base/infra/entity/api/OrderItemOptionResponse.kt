package `in`.thebase.base.infra.entity.api

import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds option fields and variation fields in one flat record; every field is nullable.
 */
data class OrderItemOptionResponse(
    @c_2("option_id")
    val optionId: Int?,
    @c_2("option_variation_id")
    val optionVariationId: Int?,
    @c_2("option_type")
    val optionType: String?,
    @c_2("option_name")
    val optionName: String?,
    @c_2("variation_name")
    val variationName: String?,
    @c_2("price")
    val price: Int?,
    @c_2("free_text")
    val freeText: String?
)
