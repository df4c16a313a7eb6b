/*
 * Loads the user's order history page by page and feeds it into a vertical list. attachRecycler
 * must run first because it builds the LinearRecyclerController with this object as the load-more
 * listener. Before that, onComplete and onError find no controller and drop the results. Each page
 * is fetched on the io scheduler, checked for an empty first page, then filtered and de-duplicated
 * into OrderHistoryItemViewModel rows before being added on the main thread. Failures show a
 * message only while the list is empty. Subscriptions go into the shared CompositeDisposable, so
 * disposing it cancels pending fetches.
 */
package app.couponlist

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ItemListeners
import app.navigation.AppNavigator
import app.ui.recycler.BaseViewHolder
import app.ui.recycler.LinearRecyclerController
import app.ui.recycler.ObservableAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import `in`.thebase.base.R
import `in`.thebase.base.api.ApiErrorHandler
import `in`.thebase.base.api.ResponseError
import `in`.thebase.base.api.responses.GetOrderHistoriesListResponse
import orderhistory.OrderHistoryApi
import ui.ProductDetailBinding

class OrderHistoryListViewModel(
    private val context: Context,
    private val navigator: AppNavigator,
    private var compositeDisposable: CompositeDisposable,
    private var apiErrorHandler: ApiErrorHandler,
    private val repository: OrderHistoryApi
) : BaseObservable(), ItemListeners.OnLoadMoreListener {

    private var viewName: String? = null

    private var recyclerController: LinearRecyclerController? = null

    /**
     * Holds the last page requested. checkEmpty reads it, and attachRecycler passes it to setup,
     * where it is 0 until a page has been requested.
     */
    private var currentPage: Int = 0

    val empty: ObservableBoolean = ObservableBoolean(false)
    private val hasError: ObservableBoolean = ObservableBoolean(false)
    private val errorMessage: ObservableField<String> = ObservableField("")

    private fun checkEmpty(response: GetOrderHistoriesListResponse): GetOrderHistoriesListResponse {
        // Only page 0 or 1 can mark the list empty, and an empty later page leaves the flag as it
        // is.
        if (currentPage <= 1 && response.orderHistories.isEmpty()) {
            empty.set(true)
        }
        return response
    }

    private fun createViewModels(response: GetOrderHistoriesListResponse): List<OrderHistoryItemViewModel> {
        // A row needs a key, a shop and at least one item. For example, a page with keys A, B, A
        // and an item-less order C yields rows A and B, keeping the first A. Duplicates are
        // removed within one page only.
        return response.orderHistories
            .filter { it.orderUniqueKey != null && it.shop != null && it.orderItems.isNotEmpty() }
            // 同一注文が一度だけ表示されるようにする
            .distinctBy {order -> order.orderUniqueKey}
            .map {
                OrderHistoryItemViewModel(
                    context,
                    navigator,
                    it
                )
            }
    }

    private fun onComplete(viewModels: List<OrderHistoryItemViewModel>) {
        recyclerController?.let {
            it.refreshData()

            val adapter = it.adapter
            adapter.addItems(viewModels)

            if (viewModels.isNotEmpty()) {
                it.notifyLayout()
            }

            it.adapter.notifyDataSetChanged()
        }
    }

    private fun onError(throwable: Throwable) {
        recyclerController?.let {
            val adapter = it.adapter
            // An error is shown only when nothing has loaded yet, so a failing later page leaves
            // the existing rows untouched. An error that does not map to a ResponseError with an
            // error body sets nothing.
            if (adapter.items.isEmpty()) {
                (apiErrorHandler.handleError(throwable) as? ResponseError)
                    ?.error?.let {
                        hasError.set(true)
                        errorMessage.set(it.userMessage)
                    }
            }
        }
    }

    override fun onLoadMore(page: Int) {
        currentPage = page

        // Both map steps run on the io thread together with the fetch, so checkEmpty sets empty
        // off the main thread. Results and errors are then handled on the main thread.
        val disposable = repository.fetchOrderHistories(page)
            .map { checkEmpty(it) }
            .map { createViewModels(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onComplete(it) },
                { onError(it) })

        compositeDisposable.add(disposable)
    }

    fun attachRecycler(viewName: String?, recycler: RecyclerView) {
        this.viewName = viewName
        recyclerController = LinearRecyclerController(
            context,
            recycler,
            LinearLayoutManager(context),
            OrderHistoryAdapter(context)
        )
        recyclerController?.setup(currentPage, this)
    }

    fun onReloadClick(v: View) {
        // The reload action opens the recommended shop list and does not call onLoadMore.
        navigator.openRecommendedShopList()
    }
    private class OrderHistoryAdapter(context: Context) : ObservableAdapter(context) {

        override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
            if (getItemViewType(position) == OrderHistoryItemViewModel.getViewType()) {
                (holder as OrderHistoryViewHolder).bindViewModel(getItem(position) as OrderHistoryItemViewModel)

            } else {
                super.onBindViewHolder(holder, position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            if (viewType == OrderHistoryItemViewModel.getViewType()) {
                return OrderHistoryViewHolder(context, parent)
            }
            return super.onCreateViewHolder(parent, viewType)
        }
    }

    class OrderHistoryViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<ProductDetailBinding>(context, parent, R.layout.view_order_history_item) {

        fun bindViewModel(viewModel: OrderHistoryItemViewModel) {
            val binding = this.binding

            // A fresh grid controller is built on every bind and filled with this row's items.
            ItemImageGridController(context, viewModel.orderItems, binding.itemList)

            binding.setViewModel(viewModel)
            binding.executePendingBindings()
        }
    }
}
