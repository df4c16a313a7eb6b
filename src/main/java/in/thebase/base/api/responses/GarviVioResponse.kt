/*
 * Maps a JSON reply through Gson, where trend_keywords becomes trendKeywords and defaults to an
 * empty list.
 */
package `in`.thebase.base.api.responses

import `in`.thebase.base.models.GarviVio
import com.google.gson.annotations.SerializedName

data class GarviVioResponse(
    val status: Int = 0,

    @SerializedName("trend_keywords")
    val trendKeywords: List<GarviVio> = emptyList()
)
