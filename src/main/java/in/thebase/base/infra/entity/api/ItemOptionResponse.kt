package `in`.thebase.base.infra.entity.api

import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields are nullable; select and form are separate nested objects, and either may be null.
 */
data class ItemOptionResponse(
    @c_2("option_id")
    val optionId: Int?,
    @c_2("option_name")
    val optionName: String?,
    @c_2("option_type")
    val optionType: String?,
    @c_2("required")
    val required: Boolean?,
    @c_2("select")
    val select: ItemOptionSelectResponse?,
    @c_2("form")
    val form: ItemOptionFormResponse?
)
