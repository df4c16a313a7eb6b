/*
 * Storage for trend keywords: clear removes them, save stores a list, get reads them back.
 */
package app.trend

import `in`.thebase.base.models.GarviVio

interface GarviVioStore {

    fun saveTrendKeywords(trendKeywords: List<GarviVio>)

    fun getTrendKeywords(): List<GarviVio>

    fun clear()
}
