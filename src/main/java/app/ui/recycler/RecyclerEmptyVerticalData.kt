/*
 * Empty-row data typed by R.id.recycler_empty_vertical; position starts at 0 and only this class
 * can set it.
 */
package app.ui.recycler

import `in`.thebase.base.R

class RecyclerEmptyVerticalData
protected constructor() : RecyclerDataBase(viewType) {

    var position: Int = 0
        private set

    companion object {
        val viewType = R.id.recycler_empty_vertical
    }

}
