/*
 * Drives the follow tab from a fragment-scoped FollowShopsViewModel. Its LiveData streams decide
 * which parts of one data-bound layout are visible: a login prompt, a horizontal row of
 * followed-shop icons, a no-follow panel, an error panel and a one-page pager with the new-items
 * list. Shop taps and the row's end action come back through ShopActionListener and go to
 * AppNavigator.
 */
package app.follow.shops

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import an.RefreshableParent
import app.api.TorsaLorRepository
import app.databinding.FollowTabBinding
import app.dialogs.LoginDialogFragment
import app.inquiry.ui.InquiryChoiceViewModel
import app.navigation3.AppNavigator
import app.notify.SessionHelper
import com.google.android.material.tabs.TabLayoutMediator
import follow.NavigatorProvider
import `in`.thebase.base.follow.R
import javax.inject.Inject

/**
 * フォロータブ
 * - フォロー中のショップのアイコン一覧（タップでショップ、末尾でフォロー中ショップ一覧）
 * - フォロー中のショップの新着商品（TorsaLorItemsFragment）
 * - 未ログイン・フォロー無し・エラーの表示
 */
class FollowTabFragment : Fragment(), RefreshableParent, FollowingShopAdapter.ShopActionListener {

    companion object {
        fun newInstance() = FollowTabFragment()
    }

    @Inject
    lateinit var followShopsAllRepository: TorsaLorRepository
    @Inject
    lateinit var statusManager: SessionHelper
    @Inject
    lateinit var navigation: AppNavigator

    private lateinit var binding: FollowTabBinding
    private lateinit var viewModel: FollowShopsViewModel

    /**
     * The application context must implement NavigatorProvider, otherwise the cast throws
     * ClassCastException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireContext().applicationContext as NavigatorProvider).navigator.showSheet(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FollowTabBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // Scoped to the fragment, so a recreated view gets the same instance back. The factory
        // runs only when no instance exists yet, which is why the injected repository and
        // SessionHelper must be set before the first onCreateView.
        viewModel = ViewModelProvider(
            this,
            FollowShopsViewModel.FollowShopsViewModelFactory(followShopsAllRepository, statusManager)
        ).get(FollowShopsViewModel::class.java)
        binding.setTabsViewModel(viewModel)

        // Shown while the user has to log in before any followed shop can be read.
        val loginPrompt = InquiryChoiceViewModel(
            object : InquiryChoiceViewModel.ChoiceClickListener {
                override fun onItemClicked() {
                    LoginDialogFragment.newInstance(false, null)
                        .show(childFragmentManager, LoginDialogFragment::class.java.name)
                }
            },
            R.string.follow_login_text_1,
            R.string.follow_login_text_2
        )
        binding.setShopItems(loginPrompt)

        // With no followed shop, the shop-name search finds shops to follow.
        binding.noFollowBinding.btnSearchShop.setOnClickListener { navigation.openBrowsingHistory(requireContext()) }

        binding.tabRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // FragmentStateAdapter(this) keeps the page fragment in this fragment's child fragment
        // manager. With a single page, the mediator below creates exactly one tab.
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 1
            override fun createFragment(position: Int): Fragment = TorsaLorItemsFragment.newInstance()
        }
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, _ ->
            tab.setText(R.string.follow_tab_new_items)
        }.attach()

        // The emitted value is read as whether login is needed. True shows the prompt and hides
        // the coordinator that holds the shop row and the pager; false does the reverse.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { needsLogin ->
            loginPrompt.isVisible = needsLogin
            binding.coordinator.visibility = if (needsLogin) View.GONE else View.VISIBLE
        }
        // Each emission replaces the adapter with a new one over the full list, and hides any
        // error panel left by an earlier failure.
        viewModel.getShopsLiveData().observe(viewLifecycleOwner) { shops ->
            binding.followErrorBinding.root.visibility = View.GONE
            binding.tabRecycler.adapter = FollowingShopAdapter(shops, this)
        }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) { empty ->
            binding.followErrorBinding.root.visibility = View.GONE
            binding.noFollowBinding.root.visibility = if (empty) View.VISIBLE else View.GONE
            binding.tabRecycler.visibility = if (empty) View.GONE else View.VISIBLE
        }
        // Only shows the error panel. It stays up until a later shops or empty emission hides it
        // again.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.followErrorBinding.root.visibility = View.VISIBLE
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has assigned viewModel; calling it any earlier would hit the
        // uninitialised lateinit.
        viewModel.observeEvents()
    }

    override fun onDestroyView() {
        // Disposables are dropped with each view while the view model lives on with the fragment,
        // so the next onViewCreated starts observing again.
        viewModel.clearDisposables()
        super.onDestroyView()
    }

    override fun refresh() {
        viewModel.refresh()
    }

    override fun onShopClicked(shopId: String) {
        navigation.openShop(requireContext(), shopId)
    }

    override fun onMoreClicked() {
        navigation.openNotifications(requireContext())
    }
}
