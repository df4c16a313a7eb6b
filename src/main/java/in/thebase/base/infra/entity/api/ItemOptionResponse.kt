/*
 * Gson maps one item option: its id, name, type string and required flag, plus a select part
 * listing variations and a free-text form part, all nullable.
 */
package `in`.thebase.base.infra.entity.api

import com.google.gson.annotations.SerializedName

data class ItemOptionResponse(
    @SerializedName("option_id")
    val optionId: Int?,
    @SerializedName("option_name")
    val optionName: String?,
    @SerializedName("option_type")
    val optionType: String?,
    @SerializedName("required")
    val required: Boolean?,
    @SerializedName("select")
    val select: ItemOptionSelectResponse?,
    @SerializedName("form")
    val form: ItemOptionFormResponse?
)
