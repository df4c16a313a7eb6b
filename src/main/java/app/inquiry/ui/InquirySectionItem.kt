/*
 * List row holding a fixed section title; neither the title nor the view type changes after
 * construction.
 */
package app.inquiry.ui

import app.ui.recycler.ListItemModel
import `in`.thebase.base.R

class InquirySectionItem(private val title: String) : ListItemModel(viewType) {

    fun getTitle(): String {
        return title
    }

    companion object {

        @JvmField
        val viewType = R.id.recycler_inquiry_section
    }
}
