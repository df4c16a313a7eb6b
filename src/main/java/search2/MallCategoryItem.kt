/*
 * Row model for one mall category in the category picker that decides on each click whether to
 * apply the category or descend into it. Its label is computed once, at construction.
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

class MallCategoryItem constructor(
    private val context: Context,
    private val navigator: AppNavigator,
    private val model: MallCategory
) : ListItemModel(layoutId) {
    private var title: String

    init {
        AppLog.logVerbose(model.description)
        // The all-entry shows the shared localized label instead of its own name.
        title =
            if (model.isAll) context.getString(R.string.search_filtering_mall_category_all) else model.name
    }

    companion object {
        private val LAYOUT_ID = R.id.recycler_search_filtering_mall_category_item

        val layoutId: Int get() = LAYOUT_ID
    }

    fun onClick(view: View) {
        // A terminating category is applied by posting it on the event bus, and any other category
        // reopens the picker with itself as the argument.
        if (model.isTerminate) {
            EventBusHelper.postEvent(EventBusHelper.MallCategoryEvent(model))
        } else {
            navigator.openMallCategoryFilter(model)
        }
    }

    fun getTitle(): String {
        return title
    }
}
