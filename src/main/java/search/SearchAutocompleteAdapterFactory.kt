/*
 * Builds the list adapter behind search autocomplete. createAdapter only forwards its arguments to
 * the adapter constructor, and getView turns each SearchAutocompleteItem into a row according to
 * its type. For the four known types it wraps the item in a type-specific suggest object, calls
 * bindItem with the row position, binds that object into a matching view holder and returns the
 * holder's root view. The navigator, analytics client, history repository and listeners are passed
 * down to those objects.
 */
package search

import analytics.AnalyticsManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.navigation.AppNavigator
import app.repository.SearchHistoryRepository
import app.search.result.SearchListener
import app.search2.CategorySuggestItem
import app.search2.HistorySuggestItem
import app.search2.SearchSuggestHolder
import app.search2.ShopSuggestItem
import app.searchautocomplete.AutocompCategoryViewHolder
import app.searchautocomplete.AutocompHistoryViewHolder
import app.searchautocomplete.AutocompKeywordViewHolder
import app.searchautocomplete.AutocompShopViewHolder
import `in`.thebase.base.R
import `in`.thebase.base.models.SearchAutocompleteItem
import `in`.thebase.base.models.SearchAutocompleteType

class SearchAutocompleteAdapterFactory {
    companion object {
        fun createAdapter(
            context: Context,
            navigator: AppNavigator,
            faClient: AnalyticsManager,
            repository: SearchHistoryRepository,
            items: List<SearchAutocompleteItem>,
            removedListener: OnItemRemovedListener,
            onSearchAutocompleteClickedListener: SearchListener?
        ): SearchAutocompleteAdapter {
            return SearchAutocompleteAdapter(
                context, navigator, faClient, repository, items,
                removedListener, onSearchAutocompleteClickedListener
            )
        }
    }

    /**
     * objects is given to ArrayAdapter as its backing data, so getItem and the row count come from
     * it. R.layout.view_empty_item is the resource the base class uses for rows this class does
     * not build itself.
     */
    class SearchAutocompleteAdapter(
        context: Context,
        private val navigator: AppNavigator,
        private val faClient: AnalyticsManager,
        private val repository: SearchHistoryRepository,
        private val objects: List<SearchAutocompleteItem>,
        private val removedListener: OnItemRemovedListener,
        private val onSearchAutocompleteClickedListener: SearchListener?
    ) : ArrayAdapter<SearchAutocompleteItem>(context, R.layout.view_empty_item, objects) {

        /**
         * A new suggest object and view holder are created on every call. convertView is passed on
         * only in the fallback branch, so typed rows are never reused from it.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = getItem(position)
            // A null item, or any type other than the four listed, goes to the ArrayAdapter
            // fallback.
            when (item?.type) {
                SearchAutocompleteType.SUGGEST_WORD -> {
                    val suggestItem = SearchSuggestHolder(
                        context, navigator, faClient, repository, item,
                        onSearchAutocompleteClickedListener
                    )
                    // bindItem runs with the adapter position before the object is handed to the
                    // view holder.
                    suggestItem.bindItem(position)
                    val autocompKeywordViewHolder =
                        AutocompKeywordViewHolder(context, parent)
                    autocompKeywordViewHolder.bind(suggestItem)
                    return autocompKeywordViewHolder.binding.root
                }
                // Category rows take the same arguments as keyword rows but use a
                // category-specific object and holder.
                SearchAutocompleteType.CATEGORY -> {
                    val suggestItem = CategorySuggestItem(
                        context, navigator, faClient, repository, item,
                        onSearchAutocompleteClickedListener
                    )
                    suggestItem.bindItem(position)
                    val autocompCategoryViewHolder =
                        AutocompCategoryViewHolder(context, parent)
                    autocompCategoryViewHolder.bind(suggestItem)
                    return autocompCategoryViewHolder.binding.root
                }
                SearchAutocompleteType.SHOP -> {
                    // Shop rows get neither the click listener nor removedListener, unlike the
                    // other three types.
                    val suggestItem = ShopSuggestItem(
                        context, navigator, faClient,
                        repository, item
                    )
                    suggestItem.bindItem(position)
                    val autocompShopViewHolder =
                        AutocompShopViewHolder(context, parent)
                    autocompShopViewHolder.bind(suggestItem)
                    return autocompShopViewHolder.binding.root
                }
                SearchAutocompleteType.HISTORY -> {
                    // History rows are the only ones given removedListener.
                    val suggestItem = HistorySuggestItem(
                        context, navigator, faClient, repository, item,
                        removedListener, onSearchAutocompleteClickedListener
                    )
                    suggestItem.bindItem(position)
                    val autocompHistoryViewHolder =
                        AutocompHistoryViewHolder(context, parent)
                    autocompHistoryViewHolder.bind(suggestItem)
                    return autocompHistoryViewHolder.binding.root
                }
                else -> return super.getView(position, convertView, parent)
            }
        }
    }
}
