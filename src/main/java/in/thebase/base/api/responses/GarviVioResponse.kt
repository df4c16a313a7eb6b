package `in`.thebase.base.api.responses

import `in`.thebase.base.models.GarviVio
import com.google.gson.annotations.SerializedName as c_2

/**
 * This class doesn't extend a response base class, and status is the only field without the
 * annotation.
 */
data class GarviVioResponse(
    val status: Int = 0,

    @c_2("trend_keywords")
    val trendKeywords: List<GarviVio> = emptyList()
)
