/*
 * Builds the rows of a search filter screen from a SearchFiltering and binds each row to its
 * layout. setFiltering replaces the adapter's items with a fixed sequence of rows chosen by the
 * filtering kind. onCreateViewHolder and onBindViewHolder then map each view type to a matching
 * holder class and cast the item to its model type. Each nested holder sets its model on the
 * binding and runs pending bindings at once, so the row shows current values before it is drawn.
 */
package search2

import android.content.Context
import android.view.ViewGroup
import app.navigation.AppNavigator
import app.ui.recycler.BaseViewHolder
import app.ui.recycler.ObservableAdapter
import `in`.thebase.base.R
import `in`.thebase.base.model.SearchFiltering
import ui.ItemBinding3
import ui.ItemHolderBinding2
import ui.ListItemBinding2
import ui.ShopBlogBinding
import ui.TypedItemBinding

class SearchFilteringAdapter(context: Context) : ObservableAdapter(context) {

    class MallCategoryFilterViewHolder(context: Context, parent: ViewGroup) :
        BaseViewHolder<ItemHolderBinding2>(context, parent, R.layout.view_search_filtering_mall_category) {

        /**
         * The binding is nullable, so when it is null, bind does nothing and no error is raised.
         */
        fun bind(viewModel: MallCategoryFilterItem) {
            binding?.item = viewModel
            binding?.executePendingBindings()
        }
    }

    class PriceFilterViewHolder(context: Context, parent: ViewGroup) :
        BaseViewHolder<ItemBinding3>(context, parent, R.layout.view_search_filtering_price) {

        fun bind(viewModel: PriceFilterItem) {
            binding?.item = viewModel
            binding?.executePendingBindings()
        }
    }

    class SortFilterViewHolder(context: Context, parent: ViewGroup) :
        BaseViewHolder<TypedItemBinding>(context, parent, R.layout.view_search_filtering_sort) {

        fun bind(viewModel: SortSummaryItem) {
            binding?.viewModel = viewModel
            binding?.executePendingBindings()
        }
    }

    class StockFilterViewHolder(context: Context, parent: ViewGroup) :
        BaseViewHolder<ShopBlogBinding>(context, parent, R.layout.view_search_filtering_stock) {

        fun bind(viewModel: SearchFilteringStockHolder) {
            binding?.setViewModel(viewModel)
            binding?.executePendingBindings()
        }
    }

    class FilteringFooterViewHolder(context: Context, parent: ViewGroup) :
        BaseViewHolder<ListItemBinding2>(context, parent, R.layout.view_search_filtering_footer) {

        fun bind(viewModel: FilteringFooterItem) {
            binding?.setViewModel(viewModel)
            binding?.executePendingBindings()
        }
    }

    fun setFiltering(searchFiltering: SearchFiltering, navigator: AppNavigator) {
        populateItems(searchFiltering, navigator)
    }

    /**
     * The list is cleared first, so repeated calls replace the rows rather than add to them. ITEM
     * gives five rows in the order category, price, sort, stock, footer. SHOP gives three, without
     * price and stock, and any other kind leaves the list empty.
     */
    private fun populateItems(searchFiltering: SearchFiltering, navigator: AppNavigator) {
        items.clear()
        when(searchFiltering.kind) {
            SearchFiltering.FilteringKind.ITEM -> {
                items.add(MallCategoryFilterItem(context, navigator, searchFiltering))
                items.add(PriceFilterItem(context, navigator, searchFiltering))
                items.add(SortSummaryItem(context, navigator, searchFiltering))
                items.add(SearchFilteringStockHolder(context, navigator, searchFiltering))
                items.add(FilteringFooterItem(context, navigator, searchFiltering))
            }
            SearchFiltering.FilteringKind.SHOP -> {
                items.add(MallCategoryFilterItem(context, navigator, searchFiltering))
                items.add(SortSummaryItem(context, navigator, searchFiltering))
                items.add(FilteringFooterItem(context, navigator, searchFiltering))
            }
            else -> {}
        }
    }

    /**
     * Each row is matched by its model's layoutId, except the stock row, which is matched by
     * SearchFilteringStockHolder.RECYCLER_ID. The casts hold only while onCreateViewHolder uses
     * the same mapping.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == MallCategoryFilterItem.layoutId) {
            (holder as MallCategoryFilterViewHolder).bind(getItem(position) as MallCategoryFilterItem)
        } else if (viewType == PriceFilterItem.layoutId) {
            (holder as PriceFilterViewHolder).bind(getItem(position) as PriceFilterItem)
        } else if (viewType == SortSummaryItem.layoutId) {
            (holder as SortFilterViewHolder).bind(getItem(position) as SortSummaryItem)
        } else if (viewType == SearchFilteringStockHolder.RECYCLER_ID) {
            (holder as StockFilterViewHolder).bind(getItem(position) as SearchFilteringStockHolder)
        } else if (viewType == FilteringFooterItem.layoutId) {
            (holder as FilteringFooterViewHolder).bind(getItem(position) as FilteringFooterItem)
        } else {
            // Types not handled here are bound by the base adapter.
            super.onBindViewHolder(holder, position)
        }
    }

    /**
     * This must stay in step with onBindViewHolder, which casts the holder created here for a type
     * to that same class. Types that match none of the five rows go to the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return if (viewType == MallCategoryFilterItem.layoutId) {
            MallCategoryFilterViewHolder(context, parent)
        } else if (viewType == PriceFilterItem.layoutId) {
            PriceFilterViewHolder(context, parent)
        } else if (viewType == SortSummaryItem.layoutId) {
            SortFilterViewHolder(context, parent)
        } else if (viewType == SearchFilteringStockHolder.RECYCLER_ID) {
            StockFilterViewHolder(context, parent)
        } else if (viewType == FilteringFooterItem.layoutId) {
            FilteringFooterViewHolder(context, parent)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }
}
