/*
 * One selectable variation read from JSON: its id, display name and price, each of which may be
 * null.
 */
package `in`.thebase.base.infra.entity.api

import com.google.gson.annotations.SerializedName

data class OptionVariationResponse(
    @SerializedName("option_variation_id")
    val optionVariationId: Int?,
    @SerializedName("variation_name")
    val variationName: String?,
    @SerializedName("price")
    val price: Int?
)
