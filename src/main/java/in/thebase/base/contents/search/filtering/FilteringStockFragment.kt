/*
 * Lists stock-availability options and reports the chosen InStockType to the host activity. The
 * starting InStockType passes through the arguments bundle as a Serializable and is read back in
 * onCreate. It is then given, with the list view, to the injected StockFilteringSection, which
 * fills the list. Picks come back as EventBus InStockTypeEvents and reach the host's
 * OnStockClickListener only while the fragment is resumed.
 */
package `in`.thebase.base.contents.search.filtering

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.greenrobot.eventbus.Subscribe
import `in`.thebase.base.model.InStockType
import `in`.thebase.base.view.fragment.BaseFragment
import javax.inject.Inject
import org.greenrobot.eventbus.ThreadMode
import search2.StockFilteringSection
import ui.FragmentSearchFilteringStockBinding
import app.deeplink.EventBusHelper

class FilteringStockFragment : BaseFragment() {

    @Inject
    lateinit var listViewModel: StockFilteringSection

    private var listener: OnStockClickListener? = null
    /**
     * Kept only when the fragment has no arguments bundle; with a bundle, onCreate overwrites it.
     */
    private var stockType: InStockType = InStockType.getDefault()

    private var binding: FragmentSearchFilteringStockBinding? = null

    interface OnStockClickListener {

        fun onStockClick(stock: InStockType)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement OnStockClickListener, or this cast throws ClassCastException.
        listener = context as OnStockClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectFilteringStockFragment(this)

        arguments?.run {
            // This cast throws if the key is missing or holds another type, so the fragment has to
            // be created through newInstance.
            stockType = getSerializable("key_stock") as InStockType
        }

        EventBusHelper.registerSafely(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSearchFilteringStockBinding.inflate(inflater, container, false)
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
        listViewModel.showStockOptions(stockType, binding?.recyclerView)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickFilteringStockEvent(event: EventBusHelper.InStockTypeEvent) {
        // Dropped, not queued, when the fragment is not resumed, since registration lasts from
        // onCreate to onDestroy.
        if (resumed) {
            listener?.run {
                onStockClick(event.stockType)
            }
        }
    }

    companion object {

        fun newInstance(stock: InStockType): FilteringStockFragment {
            val args = Bundle().apply {
                putSerializable("key_stock", stock)
            }
            return FilteringStockFragment().apply { arguments = args }
        }
    }
}
