/*
 * Row model holding a whole keyword list and a grid value, turning each keyword into a clickable
 * row.
 */
package garvivio

import app.ui.recycler.ListItemModel

import `in`.thebase.base.R
import `in`.thebase.base.models.GarviVio

class GarviVioListItem(onClickGarviVioListener: GarviVioClickListener,
                           trendKeywords: List<GarviVio>, gridNum: Int)
    : ListItemModel(recyclerListId, gridNum) {

    /**
     * Each row gets its zero-based index, so the third keyword becomes index 2. All rows share one
     * listener.
     */
    val keywords: List<GarviVioItem> = trendKeywords.mapIndexed { i, k -> GarviVioItem(onClickGarviVioListener, k, i) }

    companion object {
        val recyclerListId = R.id.recycler_trend_keyword_list
    }
}
