/*
 * Shows a mall-category list inside a search filter screen and passes the user's pick up to the
 * host. The category given to newInstance travels through the arguments bundle into mallCategory
 * in onCreate. When the view is built, that category goes to the injected view model, which sets
 * up and loads the list. Clicks come back as EventBus MallCategoryEvents and are forwarded to the
 * host's OnMallCategoryClickListener only while the fragment is resumed.
 */
package `in`.thebase.base.contents.search.filtering

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.Subscribe
import `in`.thebase.base.api.ApiErrorHandler
import `in`.thebase.base.model.MallCategory
import `in`.thebase.base.view.fragment.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import search2.CategoryFilterListViewModel
import ui.SearchFilteringMallCategoryBinding
import app.deeplink.EventBusHelper

class FilteringMallCategoryFragment : BaseFragment() {

    @Inject
    lateinit var listViewModel: CategoryFilterListViewModel
    @Inject
    lateinit var apiErrorHandler: ApiErrorHandler
    @Inject
    lateinit var compositeDisposable: CompositeDisposable

    private var listener: OnMallCategoryClickListener? = null
    private var binding: SearchFilteringMallCategoryBinding? = null
    private var mallCategory: MallCategory = MallCategory()

    interface OnMallCategoryClickListener {

        fun onMallCategoryClick(mallCategory: MallCategory)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement OnMallCategoryClickListener, otherwise this cast throws
        // ClassCastException on attach.
        listener = context as OnMallCategoryClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectFilteringMallCategoryFragment(this)

        // A missing bundle or key leaves the empty MallCategory() default in place.
        arguments?.run {
            getParcelable<MallCategory>("key_mall_category")?.let {
                mallCategory = it
            }
        }

        // Registration lasts from here until onDestroy, so events can arrive while no view exists
        // or the fragment is paused; the resumed check in the subscriber filters those out.
        EventBusHelper.registerSafely(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SearchFilteringMallCategoryBinding.inflate(inflater, container, false)
        binding?.viewModel = listViewModel

        setupViews()
        return binding?.root
    }

    override fun onDestroy() {
        EventBusHelper.unregisterSafely(this)
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    private fun setupViews() {
        initViews()
    }

    private fun initViews() {
        listViewModel.initRecycler(mallCategory, binding?.recyclerView)
        // loadCategory is a suspend call, so it runs in lifecycleScope, which is cancelled when
        // the fragment is destroyed; onCreateView repeats this setup each time the view is
        // rebuilt.
        lifecycleScope.launch { listViewModel.loadCategory() }
    }

    companion object {

        fun newInstance(mallCategory: MallCategory): FilteringMallCategoryFragment {
            val args = Bundle().apply {
                putParcelable("key_mall_category", mallCategory)
            }
            return FilteringMallCategoryFragment().apply { arguments = args }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickFilteringMallCategoryEvent(event: EventBusHelper.MallCategoryEvent) {
        // Events that arrive while the fragment is not resumed are dropped, not queued.
        if (resumed) {
            listener?.run {
                onMallCategoryClick(event.mallCategory)
            }
        }
    }
}
