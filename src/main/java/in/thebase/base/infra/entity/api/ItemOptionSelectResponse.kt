package `in`.thebase.base.infra.entity.api

import com.google.gson.annotations.SerializedName as c_2

/**
 * The list may be null or empty, so callers have to handle both cases.
 */
data class ItemOptionSelectResponse(
    @c_2("option_variations")
    val optionVariations: List<OptionVariationResponse>?
)
