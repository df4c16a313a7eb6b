/*
 * Builds the list of sort choices for the current search kind and wires it into a RecyclerView.
 * Each showSortOptions call rebuilds the item list, creates a fresh SortAdapter and replaces the
 * controller, so it can run again whenever the sort or kind changes. The private adapter routes
 * sort-option rows to a dedicated holder that binds the row model into the sort item layout and
 * leaves any other view type to the base adapter.
 */
package search2

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.BaseObservable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.AppNavigator
import app.ui.recycler.BaseViewHolder
import app.ui.recycler.LinearRecyclerController
import app.ui.recycler.ListItemModel
import app.ui.recycler.ObservableAdapter
import app.ui.recycler.RecyclerController
import `in`.thebase.base.R
import `in`.thebase.base.infra.repository.RemoteConfigRepository
import `in`.thebase.base.model.SearchFiltering.FilteringKind
import `in`.thebase.base.model.SearchSortType
import ui.DataItemBinding

class SearchSortSection(
    private val context: Context,
    private val navigator: AppNavigator,
    private val remoteConfigRepository: RemoteConfigRepository
) : BaseObservable() {
    /**
     * Replaced on every showSortOptions call, so only the latest controller stays referenced by
     * this section.
     */
    private var sortController: RecyclerController? = null
    private var sort = SearchSortType.SCORE
    private val items: ArrayList<ListItemModel> = ArrayList()

    /**
     * Item and shop searches both start with SCORE and then add the count-based option that
     * matches the kind. A null or any other kind leaves the list empty, so the recycler shows no
     * rows.
     */
    fun showSortOptions(sort: SearchSortType, recycler: RecyclerView?, filteringKind: FilteringKind?) {
        this.sort = sort
        // Cleared first so repeated calls do not stack duplicate options.
        items.clear()
        val hideSortNewest = !remoteConfigRepository.isShippingEnabled
        when (filteringKind) {
            FilteringKind.ITEM -> {
                items.add(SortOptionItem(context, navigator, SearchSortType.SCORE, filteringKind))
                items.add(SortOptionItem(context, navigator, SearchSortType.FAVORITES_COUNT, filteringKind))
                if (hideSortNewest) {
                    items.add(SortOptionItem(context, navigator, SearchSortType.NEWEST, filteringKind))
                }
            }
            FilteringKind.SHOP -> {
                items.add(SortOptionItem(context, navigator, SearchSortType.SCORE, filteringKind))
                items.add(SortOptionItem(context, navigator, SearchSortType.FOLLOWER_COUNT, filteringKind))
                if (hideSortNewest) {
                    items.add(SortOptionItem(context, navigator, SearchSortType.NEWEST, filteringKind))
                }
            }
            else -> {}
        }
        val adapter = SortAdapter(context)
        adapter.addItems(items)
        sortController = LinearRecyclerController(context, recycler, LinearLayoutManager(context), adapter)
    }

    private class SortAdapter (context: Context) : ObservableAdapter(context) {

        /**
         * The cast is sound only because onCreateViewHolder builds a SortItemHolder for exactly
         * this view type.
         */
        override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
            if(getItemViewType(position) == SortOptionItem.layoutId) {
                val itemHolder = holder as SortItemHolder
                val item = getItem(position) as SortOptionItem
                itemHolder.bind(item)
            } else
                super.onBindViewHolder(holder, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            return if(viewType == SortOptionItem.layoutId) {
                SortItemHolder(context, parent)
            } else {
                super.onCreateViewHolder(parent, viewType)
            }
        }

    }

    class SortItemHolder(context: Context, parent: ViewGroup): BaseViewHolder<DataItemBinding>(context, parent, R.layout.view_search_filtering_sort_item) {

        fun bind(viewModel: SortOptionItem) {
            // Sets the layout's shopData variable to the option, then flushes the bindings at once
            // so the row shows its label before it is drawn.
            binding?.shopData = viewModel
            binding?.executePendingBindings()
        }

    }

}
