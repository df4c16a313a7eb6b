/*
 * Holds the selectable variations of one option, and the list may be null.
 */
package `in`.thebase.base.infra.entity.api

import com.google.gson.annotations.SerializedName

data class ItemOptionSelectResponse(
    @SerializedName("option_variations")
    val optionVariations: List<OptionVariationResponse>?
)
