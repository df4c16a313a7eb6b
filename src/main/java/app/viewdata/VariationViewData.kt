/*
 * Converts variations to view data that keeps id, name and stock. A null list yields an empty
 * VariationViewDataList.
 */
package app.viewdata

import `in`.thebase.base.models.Variation
import `in`.thebase.base.view.viewdata.VariationViewData
import `in`.thebase.base.view.viewdata.VariationViewDataList

fun Variation.toViewData() = VariationViewData(id, name, stock)

fun List<Variation>?.toViewDataList() = VariationViewDataList(
    this?.map { it.toViewData() } ?: emptyList()
)
