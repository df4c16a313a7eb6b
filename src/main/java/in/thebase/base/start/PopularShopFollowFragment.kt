/*
 * Shows a list of recommended popular shops during a start flow and lets the user leave it by the
 * start button, by back or automatically when loading fails. onCreate injects the StartUseCase and
 * registers a lifecycle-bound back callback. onCreateView then sets up the list, starts loading,
 * observes shops and errors, and subscribes the view model to the app event bus. Every exit path
 * first reports to the view model, which posts the outcome event. The activity is then either
 * finished or, for back, left to handle the press itself.
 */
package `in`.thebase.base.start

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.section.FollowingPopularShopsSection
import app.deeplink.autoCleared
import `in`.thebase.base.models.RecommendedShop
import app.binding.BaseStartBinding
import injection.ActivityModule
import injection.ComponentProvider
import app.ui.recycler.LinearRecyclerController
import `in`.thebase.base.view.fragment.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import app.generated.ShopItemAdapter
import app.generated.ShopItemViewModel
import app.generated.ShopTextHeaderItem
import usecase.StartUseCase

class PopularShopFollowFragment: BaseFragment() {

    companion object {

        fun create(): PopularShopFollowFragment {
            return PopularShopFollowFragment()
        }
    }

    /**
     * Set in onCreate; it must be set before viewModel is first read in setupViews, because the
     * factory passes it to the view model.
     */
    @Inject
    lateinit var startUseCase: StartUseCase

    private var binding: BaseStartBinding by autoCleared()
    private var rm: LinearRecyclerController by autoCleared()

    /**
     * Created lazily, so the factory runs only on first access, which happens after injection.
     */
    private val viewModel: PopularShopFollowViewModel by viewModels {
        provideViewModelFactory()
    }

    private fun bindObservers() {
        with(viewModel) {
            shops.observe(viewLifecycleOwner) {
                populateShops(it)
            }

            errors.observe(viewLifecycleOwner) {
                handleLoadError(it)
            }
        }
    }

    /**
     * The loading row is removed first, then one header row goes above the shops. Items are
     * replaced, not appended, so each emission shows a single header and set of rows.
     */
    private fun populateShops(shops: List<RecommendedShop>) {
        val adapter = rm.adapter
        adapter.removeLoading()
        adapter.items.clear()
        adapter.items.add(ShopTextHeaderItem())
        shops.forEach { shop ->
            adapter.items.add(ShopItemViewModel(shop.shop, shop.items))
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * The error itself is not inspected: any load failure posts a cancel and closes the activity.
     */
    private fun handleLoadError(error: Throwable) {
        viewModel.skipFlow()
        activity?.finish()
    }

    private fun setupViews() {
        rm = LinearRecyclerController(
            context,
            binding.recyclerView,
            LinearLayoutManager(context),
            ShopItemAdapter(requireContext(), true)
        )
        rm.notifyLayout()

        binding.startButton.setOnClickListener {
            onStartButtonClicked(it)
        }

        // Loading starts before bindObservers runs; LiveData still delivers a value posted earlier
        // once an observer is attached.
        viewModel.getRecommendedShopList()
    }

    /**
     * Sends the tap analytics first, then lets the view model choose between the purchase and
     * cancel events before the activity closes.
     */
    private fun onStartButtonClicked(view: View) {
        FollowingPopularShopsSection("popularShops").tapEvent().send()
        viewModel.onClickStartButton()
        activity?.finish()
    }

    /**
     * Without the disable step, activity?.onBackPressed would dispatch back into this same
     * callback and recurse.
     */
    private fun onBackPressedCallback(callback: OnBackPressedCallback) {
        viewModel.onBackPressed()
        // Disable this callback so the activity handles the back press itself
        callback.apply {
            isEnabled = false
        }
        activity?.onBackPressed()
    }

    private fun provideViewModelFactory(): ViewModelProvider.Factory {
        return PopularShopFollowViewModel.ViewModelFactory(
            startUseCase = startUseCase,
            dispatcher = Dispatchers.IO
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast here because onCreate casts requireActivity() to AppCompatActivity to build
        // the injector.
        if (context !is AppCompatActivity) {
            throw IllegalStateException("ActivityはAppCompatActivityを継承していません")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireContext().applicationContext as ComponentProvider)
            .component2
            .createInjector(ActivityModule(requireActivity() as AppCompatActivity))
            .inject(this)

        // Passing this ties the callback to the fragment's lifecycle, so it is removed when the
        // fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            onBackPressedCallback(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_popular_shop_follow,
            container,
            false
        )

        // Sent on every view creation, so a recreated view logs another view event.
        FollowingPopularShopsSection("popularShops").viewEvent().send()

        setupViews()
        bindObservers()

        // Subscribes again on each view creation; onDestroyView clears it so subscriptions do not
        // stack.
        viewModel.observeEvents()
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the event bus subscription before the view goes away.
        viewModel.clearDisposables()
        super.onDestroyView()
    }
}
