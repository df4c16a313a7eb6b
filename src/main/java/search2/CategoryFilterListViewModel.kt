/*
 * Backs a list of categories that share one parent, shown as a filter list. initRecycler has to
 * run first: it stores the parent category, puts a MallCategoryAllItem row at the top and wires a
 * linear recycler controller around the nested adapter. loadCategory then fetches the child
 * categories on the IO dispatcher, wraps each in a MallCategoryItem and appends them below that
 * row. An empty result or an API error sets the observable no-data or error fields instead. The
 * nested adapter maps each row's layout id to the holder that binds that row.
 */
package search2

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.AppNavigator
import app.repository.MallCategoryRepository
import app.ui.recycler.BaseViewHolder
import app.ui.recycler.LinearRecyclerController
import app.ui.recycler.ListItemModel
import app.ui.recycler.ObservableAdapter
import app.ui.recycler.RecyclerController
import io.reactivex.disposables.CompositeDisposable
import `in`.thebase.base.R
import `in`.thebase.base.api.exceptions.ApiErrorException
import `in`.thebase.base.api.exceptions.NoDataException
import `in`.thebase.base.model.MallCategory
import java.util.concurrent.CancellationException
import ui.ItemModelBinding
import ui.ModelBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CategoryFilterListViewModel(
    private val context: Context,
    private val repository: MallCategoryRepository,
    private val compositeDisposable: CompositeDisposable,
    private val navigator: AppNavigator
) : BaseObservable() {

    /**
     * Null until initRecycler runs, and while it is null both load callbacks skip all adapter
     * updates.
     */
    private var recyclerHelper: RecyclerController? = null
    private var mallCategory: MallCategory = MallCategory()
    /**
     * Backing rows for the list, with the MallCategoryAllItem from initRecycler first and loaded
     * categories appended after it.
     */
    private val viewModels = ArrayList<ListItemModel>()

    private val rawErrorMessage = ObservableField<String>("")
    private val rawShowNoData = ObservableBoolean(false)
    private val rawShowError = ObservableBoolean(false)

    /**
     * A NoDataException, which toCategoryViewModels throws for an empty list, shows the no-data
     * state. An ApiErrorException shows its userMessage. Any other exception sets no field but
     * still refreshes the list.
     */
    private fun onLoadError(e: Exception) {
        if (e is NoDataException)
            rawShowNoData.set(true)
        else if (e is ApiErrorException) {
            rawErrorMessage.set(e.userMessage)
            rawShowError.set(true)
        }
        val adapter = recyclerHelper?.getAdapter()
        if (adapter != null) {
            recyclerHelper?.refreshData()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The parameter shadows the viewModels field, so this.viewModels is the backing list and
     * viewModels is the new batch. Only the new batch goes to the adapter, because initRecycler
     * already handed it the first row.
     */
    private fun onCategoriesLoaded(viewModels: List<MallCategoryItem>) {
        this.viewModels.addAll(viewModels)
        val adapter = recyclerHelper?.getAdapter()
        if (adapter != null) {
            recyclerHelper?.refreshData()
            if (viewModels.isNotEmpty()) {
                adapter.addItems(viewModels)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Throws on an empty list so that loadCategory reports it through onLoadError. Otherwise it
     * returns one MallCategoryItem per category, in the same order, for example three categories
     * give three rows.
     */
    private fun toCategoryViewModels(categories: List<MallCategory>): List<MallCategoryItem> {
        if (categories.isEmpty())
            throw NoDataException()
        val viewModels = ArrayList<MallCategoryItem>(categories.size)
        for (item: MallCategory in categories)
            viewModels.add(MallCategoryItem(context, navigator, item))
        return viewModels
    }

    private class CategoryListAdapter(context: Context) : ObservableAdapter(context) {

        /**
         * The view type equals the row's layoutId. The holder and item casts depend on
         * onCreateViewHolder using the same mapping, and unknown types fall back to the base
         * adapter.
         */
        override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
            val viewType = getItemViewType(position)
            if (viewType == MallCategoryAllItem.layoutId)
                (holder as AllCategoryViewHolder).bind(getItem(position) as MallCategoryAllItem)
            else if (viewType == MallCategoryItem.layoutId)
                (holder as CategoryViewHolder).bind(getItem(position) as MallCategoryItem)
            else
                super.onBindViewHolder(holder, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            return if (viewType == MallCategoryAllItem.layoutId)
                AllCategoryViewHolder(context, parent)
            else if (viewType == MallCategoryItem.layoutId)
                CategoryViewHolder(context, parent)
            else
                super.onCreateViewHolder(parent, viewType)
        }
    }

    class AllCategoryViewHolder(context: Context, parent: ViewGroup) :
        BaseViewHolder<ModelBinding>(context, parent, R.layout.view_search_filtering_mall_category_item_all) {

        fun bind(viewModel: MallCategoryAllItem) {
            binding?.item = viewModel
            binding?.executePendingBindings()
        }
    }

    class CategoryViewHolder(context: Context, parent: ViewGroup) :
        BaseViewHolder<ItemModelBinding>(context, parent, R.layout.view_search_filtering_mall_category_item) {

        fun bind(viewModel: MallCategoryItem) {
            binding?.item = viewModel
            binding?.executePendingBindings()
        }
    }

    /**
     * Each call adds one more MallCategoryAllItem to the backing list. The category stored here
     * supplies the idAsParent that loadCategory later queries.
     */
    fun initRecycler(mallCategory: MallCategory, recycler: RecyclerView?) {
        this.mallCategory = mallCategory
        viewModels.add(MallCategoryAllItem(context, navigator, mallCategory))
        val adapter = CategoryListAdapter(context)
        adapter.addItems(viewModels)
        recyclerHelper = LinearRecyclerController(context, recycler,
            LinearLayoutManager(context), adapter)
    }

    /**
     * Only the repository call and the building of the item models run on Dispatchers.IO. The
     * callbacks that touch the adapter run in the caller's context after withContext returns.
     */
    suspend fun loadCategory() {
        val idAsParent = mallCategory.idAsParent
        try {
            val viewModels = withContext(Dispatchers.IO) {
                val items = repository.getCategoriesWithParent(idAsParent)
                return@withContext toCategoryViewModels(items)
            }
            onCategoriesLoaded(viewModels)
        } catch (e: CancellationException) {
            // Cancellation must reach the caller instead of being shown as a load error.
            throw e
        } catch (e: Exception) {
            // Any failure from the repository or from toCategoryViewModels ends up here, and
            // nothing is added to the list.
            onLoadError(e)
        }
    }
}
