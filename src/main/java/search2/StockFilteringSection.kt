/*
 * Lists the in-stock filter choices in a RecyclerView. Each showStockOptions call builds exactly
 * two rows, all items and only in-stock items, then creates a new StockAdapter and controller for
 * the given recycler. The private adapter gives StockOptionItem rows their own holder, bound to
 * the stock item layout, and passes any other view type to the base adapter.
 */
package search2

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.AppNavigator
import app.ui.recycler.BaseViewHolder
import app.ui.recycler.LinearRecyclerController
import app.ui.recycler.ListItemModel
import app.ui.recycler.ObservableAdapter
import app.ui.recycler.RecyclerController
import android.view.ViewGroup
import `in`.thebase.base.R
import `in`.thebase.base.model.InStockType
import ui.ListItemBinding

class StockFilteringSection(
    private val context: Context,
    private val navigator: AppNavigator
) : BaseObservable() {
    private var controller: RecyclerController? = null
    /**
     * Overwritten by showStockOptions but not otherwise read here, so the two rows are built the
     * same whatever value it holds.
     */
    private var stock: InStockType = InStockType.getDefault()
    private val items: ArrayList<ListItemModel> = ArrayList()

    fun showStockOptions(stock: InStockType, recycler: RecyclerView?) {
        this.stock = stock
        // Clearing first keeps repeated calls at two rows instead of letting them accumulate.
        items.clear()
        items.add(StockOptionItem(context, navigator, InStockType.ALL))
        items.add(StockOptionItem(context, navigator, InStockType.ONLY_IN_STOCK))
        val adapter = StockAdapter(context)
        adapter.addItems(items)
        controller = LinearRecyclerController(context, recycler, LinearLayoutManager(context), adapter)
    }

    private class StockAdapter (context: Context) : ObservableAdapter(context) {

        override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
            // The view type must stay paired with the holder created in onCreateViewHolder, or the
            // cast below fails at bind time.
            if(getItemViewType(position) == StockOptionItem.layoutId) {
                val itemHolder = holder as StockItemHolder
                val item = getItem(position) as StockOptionItem
                itemHolder.bind(item)
            } else
                super.onBindViewHolder(holder, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            return if(viewType == StockOptionItem.layoutId) {
                StockItemHolder(context, parent)
            } else {
                super.onCreateViewHolder(parent, viewType)
            }
        }

    }

    class StockItemHolder(context: Context, parent: ViewGroup): BaseViewHolder<ListItemBinding>(context, parent, R.layout.view_search_filtering_stock_item) {

        fun bind(viewModel: StockOptionItem) {
            // Binds the option into the layout's item variable and runs pending bindings now, so
            // recycled rows update at once.
            binding?.item = viewModel
            binding?.executePendingBindings()
        }

    }

}
