/*
 * Gson fills this JSON option form: variation id, free-text description, maximum length and price,
 * each nullable.
 */
package `in`.thebase.base.infra.entity.api

import com.google.gson.annotations.SerializedName

data class ItemOptionFormResponse(
    @SerializedName("option_variation_id")
    val optionVariationId: Int?,
    @SerializedName("free_text_description")
    val freeTextDescription: String?,
    @SerializedName("free_text_max_length")
    val freeTextMaxLength: Int?,
    @SerializedName("price")
    val price: Int?
)
