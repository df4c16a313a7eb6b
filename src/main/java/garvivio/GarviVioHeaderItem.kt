/*
 * List model for the header row, tagged with its own view type.
 */
package garvivio

import app.ui.recycler.ListItemModel
import `in`.thebase.base.R

class GarviVioHeaderItem : ListItemModel(viewType) {

    companion object {
        val viewType = R.id.trend_keyword_header
    }
}
