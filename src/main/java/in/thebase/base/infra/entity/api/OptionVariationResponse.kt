package `in`.thebase.base.infra.entity.api

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so a variation may arrive without an id or a price.
 */
data class OptionVariationResponse(
    @c_2("option_variation_id")
    val optionVariationId: Int?,
    @c_2("variation_name")
    val variationName: String?,
    @c_2("price")
    val price: Int?
)
