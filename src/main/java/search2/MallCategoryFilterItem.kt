/*
 * Summary row showing which mall category the search filter holds. Its label is fixed when the row
 * is built, and a click opens the category picker through the navigator.
 */
package search2

import android.content.Context
import android.view.View
import app.navigation.AppNavigator
import app.ui.recycler.ListItemModel
import `in`.thebase.base.R
import `in`.thebase.base.model.SearchFiltering

class MallCategoryFilterItem constructor(
    private val context: Context,
    private val navigator: AppNavigator,
    private val model: SearchFiltering): ListItemModel(layoutId) {
    /**
     * The all-entry shows the shared localized string, and any other category shows its own name.
     */
    private var title: String =
        if(model.mallCategory.isAll) context.getString(R.string.search_filtering_mall_category_all) else model.mallCategory.name

    companion object {
        private val LAYOUT_ID = R.id.recycler_search_filtering_mall_category

        val layoutId: Int get() = LAYOUT_ID
    }

    fun onClick(view: View) {
        navigator.openMallCategoryFilter(null)
    }

    fun getTitle(): String {
        return title
    }
}
