package `in`.thebase.base.infra.entity.api

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so a missing value reaches callers as null and must be checked.
 */
data class ItemOptionFormResponse(
    @c_2("option_variation_id")
    val optionVariationId: Int?,
    @c_2("free_text_description")
    val freeTextDescription: String?,
    @c_2("free_text_max_length")
    val freeTextMaxLength: Int?,
    @c_2("price")
    val price: Int?
)
