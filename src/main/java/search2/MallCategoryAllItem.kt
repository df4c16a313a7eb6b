/*
 * Row model for a mall category entry that posts that category on the event bus when clicked.
 * Construction logs the category's description at verbose level and keeps its name.
 */
package search2

import android.content.Context
import android.view.View
import app.deeplink.AppLog
import app.deeplink.EventBusHelper
import app.navigation.AppNavigator
import app.ui.recycler.ListItemModel
import `in`.thebase.base.R
import `in`.thebase.base.model.MallCategory

class MallCategoryAllItem constructor(
    private val context: Context,
    private val navigator: AppNavigator,
    private val model: MallCategory
) : ListItemModel(layoutId) {
    private var title: String

    init {
        AppLog.logVerbose(model.description)
        title = model.name
    }

    companion object {
        private val LAYOUT_ID = R.id.recycler_search_filtering_mall_category_item_all

        val layoutId: Int get() = LAYOUT_ID
    }

    /**
     * Posts the category itself without any navigation.
     */
    fun onCategoryClick(view: View) {
        EventBusHelper.postEvent(EventBusHelper.MallCategoryEvent(model))
    }
}
