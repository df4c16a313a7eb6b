/*
 * Row model for the search-filtering footer. It supplies the footer layout id to the list and
 * turns its two clicks into event-bus posts, so subscribers to those events do the actual work.
 */
package search2

import android.content.Context
import android.view.View
import app.deeplink.EventBusHelper
import app.navigation.AppNavigator
import app.ui.recycler.ListItemModel
import `in`.thebase.base.R
import `in`.thebase.base.model.SearchFiltering

class FilteringFooterItem(
    private val context: Context,
    private val navigator: AppNavigator,
    private val model: SearchFiltering
) : ListItemModel(layoutId) {

    companion object {
        private val LAYOUT_ID = R.id.recycler_search_filtering_footer

        val layoutId: Int get() = LAYOUT_ID
    }

    fun onPrimaryClick(view: View) {
        EventBusHelper.postEvent(EventBusHelper.LoginStateEvent())
    }

    fun onSecondaryClick(view: View) {
        EventBusHelper.postEvent(EventBusHelper.ReloadEvent())
    }
}
