/*
 * Shows shop suggestions for the keyword typed in the host activity's search field. It observes
 * the keyword in the activity-shared AutocompleteViewModel and passes each value to
 * SearchShopAutocompleteViewModel in a fresh coroutine. The resulting list goes into
 * SearchShopAutocompleteAdapter, and tapping a row opens that shop by id through AppNavigator.
 * Both view models live in the activity's ViewModelStore, so they outlive this fragment's view,
 * while the observers follow the view lifecycle.
 */
package `in`.thebase.base.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsManager
import autocomplete.AutocompleteViewModel
import databinding.FragmentSearchShopAutocompleteBinding
import injection.SearchComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.navigation3.AppNavigator
import app.repository.SearchAutocompleteRepository
import app.deeplink.AppLog
import app.deeplink.EventBusHelper

class SearchShopAutocompleteFragment : Fragment(),
    SearchShopAutocompleteAdapter.ItemClickListener {

    companion object {
        fun newInstance() = SearchShopAutocompleteFragment()
    }

    private val autocompleteViewModel: AutocompleteViewModel by activityViewModels()
    private lateinit var binding: FragmentSearchShopAutocompleteBinding
    private lateinit var viewModel: SearchShopAutocompleteViewModel

    @Inject
    lateinit var searchAutocompleteRepository: SearchAutocompleteRepository

    @Inject
    lateinit var navigation: AppNavigator

    @Inject
    lateinit var tracker: AnalyticsManager


    private var resumed = false

    private var keywordJob: Job? = null


    /**
     * Each keyword starts a new coroutine; the previous keyword's coroutine is cancelled first,
     * and any remaining one is cancelled when the fragment is destroyed.
     */
    private fun onKeywordChange(keyword: String) {
        keywordJob?.cancel()
        keywordJob = lifecycleScope.launch {
            viewModel.onKeywordChange(keyword)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context?.applicationContext as SearchComponentProvider).searchComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentSearchShopAutocompleteBinding.inflate(inflater, container, false)

        // The factory exists to pass the injected repository in; onCreate injects before this
        // runs, so searchAutocompleteRepository is already set.
        viewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            SearchShopAutocompleteViewModel.Factory(searchAutocompleteRepository)
        ).get(SearchShopAutocompleteViewModel::class.java)
            .apply {
                // The adapter cast succeeds because LiveData only delivers once the view lifecycle
                // is started, which is after onCreateView has set the adapter below.
                searchResults.observe(viewLifecycleOwner) { items ->
                    (binding.recyclerView.adapter as SearchShopAutocompleteAdapter).updateItems(
                        items
                    )
                }
                // Errors are only logged; this observer leaves the list and the loading area as
                // they are.
                error.observe(viewLifecycleOwner) { error ->
                    AppLog.logFatal(error)
                }
                loading.observe(viewLifecycleOwner) { isLoading ->
                    binding.noKeywordArea.visibility = if (isLoading) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        // A newly attached observer receives the current keyword, so a recreated view runs the
        // search again for the last text typed.
        autocompleteViewModel.keyword.observe(viewLifecycleOwner) { keyword ->
            onKeywordChange(keyword)
        }
        binding.recyclerView.adapter = SearchShopAutocompleteAdapter(this)
        return binding.root
    }

    override fun onDestroyView() {
        EventBusHelper.unregisterSafely(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    /**
     * The id comes from the AutocompleteItem bound to the tapped row.
     */
    override fun onItemClick(id: String) {
        navigation.openShop(requireContext(), id)
    }
}
