/*
 * Shows the shops the user has bought from, as loaded by PurchasedShopViewModel, and closes the
 * hosting activity when there is nothing to show or the start button is tapped. onCreate injects
 * startUseCase, which the view model factory later reads. onCreateView builds the list, starts the
 * load and subscribes to both LiveData outputs. A loaded list replaces the adapter rows, while a
 * finish signal runs the same close-and-notify steps as the button.
 */
package `in`.thebase.base.start

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.section.FollowingPurchasedShopsSection
import app.binding.BaseListBinding
import app.deeplink.AppEventBus
import app.deeplink.PurchaseEvent
import app.deeplink.autoCleared
import app.generated.ShopItemAdapter
import app.generated.ShopItemViewModel
import app.generated.ShopTextHeaderItem
import app.ui.recycler.LinearRecyclerController
import base.util.eventbus.PlainEventK
import base.util.eventbus.SharedFlowEvent
import `in`.thebase.base.models.PurchasedShop
import `in`.thebase.base.view.fragment.BaseFragment
import injection.ActivityModule
import injection.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import usecase.StartUseCase

class PurchasedShopFragment : BaseFragment() {
    private var binding: BaseListBinding by autoCleared()
    private var rm: LinearRecyclerController by autoCleared()

    private val viewModel by viewModels<PurchasedShopViewModel> { createViewModelFactory() }

    @Inject lateinit var startUseCase: StartUseCase

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with an IllegalStateException when the host is not an AppCompatActivity,
        // because onCreate later casts requireActivity() to that type for ActivityModule.
        if (!(context is AppCompatActivity)) error("ActivityはAppCompatActivityを継承していません")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application must implement ComponentProvider. Injection has to run before
        // viewModel is first read, because its factory needs startUseCase.
        val activityComponent = (requireContext().applicationContext as ComponentProvider).component2
        val activity = requireActivity() as AppCompatActivity
        activityComponent.createInjector(ActivityModule(activity)).inject(this@PurchasedShopFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_purchased_shop, container, false)
        // The view event is sent on every view creation, so a view rebuilt from the back stack
        // logs it again.
        FollowingPurchasedShopsSection("purchasedShops").viewEvent().send()
        initViews()
        observeViewModel()
        return binding.root
    }

    private fun initViews() {
        rm = LinearRecyclerController(context, binding.recyclerView, LinearLayoutManager(context), ShopItemAdapter(requireContext(), false))
        rm.notifyLayout()
        // A tap finishes the activity first, then posts a PurchaseEvent on AppEventBus and a
        // PlainEventK on SharedFlowEvent from an IO coroutine; onFinishRequested repeats these
        // same steps.
        binding.startButton.setOnClickListener {
            FollowingPurchasedShopsSection("purchasedShops").tapEvent().send()
            activity?.finish()
            AppEventBus.post(PurchaseEvent())
            MainScope().launch(Dispatchers.IO) { SharedFlowEvent.send(PlainEventK()) }
        }
        // The load starts before observeViewModel subscribes. No result is lost, because LiveData
        // delivers its latest value once the observer becomes active. Each new view triggers
        // another load.
        viewModel.loadPurchasedShops()
    }

    private fun observeViewModel() {
        viewModel.purchasedShops.observe(viewLifecycleOwner, ::onShopsLoaded)
        viewModel.finished.observe(viewLifecycleOwner, ::onFinishRequested)
    }

    private fun onShopsLoaded(list: List<PurchasedShop>) {
        // Drop the loading row and any earlier rows, then add the header, then one row per shop in list order.
        rm.adapter.also { adapter ->
            adapter.removeLoading()
            // Clearing the rows before adding means a repeated delivery rebuilds the list instead
            // of appending duplicates.
            adapter.items.clear()
            adapter.items.add(ShopTextHeaderItem())
            list.forEach { item -> adapter.items.add(ShopItemViewModel(item.shop, item.items)) }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The Unit carries no data; each emission of finished only signals that the screen should
     * close.
     */
    private fun onFinishRequested(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        activity?.finish()
        AppEventBus.post(PurchaseEvent())
        MainScope().launch(Dispatchers.IO) { SharedFlowEvent.send(PlainEventK()) }
    }

    companion object {
        fun newInstance() = PurchasedShopFragment()
    }

    private fun createViewModelFactory(): PurchasedShopViewModel.ViewModelFactory {
        return PurchasedShopViewModel.ViewModelFactory(startUseCase, Dispatchers.IO)
    }
}
