/*
 * Header row in the push settings list that carries only a title and is keyed by its own layout
 * id.
 */
package `in`.thebase.base.contents.settings.push_settings

import app.ui.recycler.ListItemModel
import `in`.thebase.base.R

class PushTitleItem(val title: String) : ListItemModel(viewType) {
    companion object {
        private val viewType = R.id.recycler_push_settings_title

        fun getViewType(): Int {
            return viewType
        }
    }
}
