/*
 * Shows sort options for a search and reports the chosen SearchSortType to the host activity.
 * newInstance stores a possibly null SearchFiltering in the arguments, and onCreate reads it back.
 * The filtering's kind, the current sort type and the list view then go to the injected
 * SearchSortSection, which fills the list. Selections return as EventBus SortTypeEvents and reach
 * the host's OnSortClickListener only while the fragment is resumed.
 */
package `in`.thebase.base.contents.search.filtering

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.greenrobot.eventbus.Subscribe
import `in`.thebase.base.model.SearchFiltering
import `in`.thebase.base.model.SearchSortType
import `in`.thebase.base.view.fragment.BaseFragment
import javax.inject.Inject
import org.greenrobot.eventbus.ThreadMode
import search2.SearchSortSection
import ui.FragmentSearchFilteringSortBinding
import app.deeplink.EventBusHelper

class FilteringSortFragment : BaseFragment() {

    @Inject
    lateinit var listViewModel: SearchSortSection

    private var listener: OnSortClickListener? = null
    /**
     * Never reassigned in this class, so showSortOptions always receives
     * SearchSortType.getDefault().
     */
    private var sortType: SearchSortType = SearchSortType.getDefault()
    private var filtering: SearchFiltering? = null
    private var binding: FragmentSearchFilteringSortBinding? = null

    interface OnSortClickListener {

        fun onSortClick(sort: SearchSortType)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement OnSortClickListener.
        listener = context as OnSortClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectFilteringSortFragment(this)

        arguments?.run {
            // The as? cast yields null when the key is absent or holds another Parcelable type;
            // filtering then stays null, and the kind passed to showSortOptions is null too.
            filtering = getParcelable<Parcelable>("key_search_filtering") as? SearchFiltering
        }

        EventBusHelper.registerSafely(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSearchFilteringSortBinding.inflate(inflater, container, false)
        binding?.viewModel = listViewModel

        initViews()
        return binding?.root
    }

    override fun onDestroy() {
        EventBusHelper.unregisterSafely(this)
        super.onDestroy()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    private fun initViews() {
        bindViewModel()
    }

    private fun bindViewModel() {
        listViewModel.showSortOptions(sortType, binding?.recyclerView, filtering?.kind)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickFilteringSortEvent(event: EventBusHelper.SortTypeEvent) {
        // Events arriving while the fragment is not resumed are dropped rather than queued,
        // because registration lasts from onCreate to onDestroy.
        if (resumed) {
            listener?.run {
                onSortClick(event.sortType)
            }
        }
    }

    companion object {

        fun newInstance(searchFiltering: SearchFiltering?): FilteringSortFragment {
            val args = Bundle().apply {
                putParcelable("key_search_filtering", searchFiltering)
            }
            return FilteringSortFragment().apply { arguments = args }
        }
    }
}
