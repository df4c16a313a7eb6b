/*
 * Hosts the walk-through pager and ends the onboarding flow. The isNewInstall argument picks the
 * page set. IntroPage pages are stepped through one by one, with a terms footer on the last page.
 * WalkThroughPage pages end on any press of the action button. Finishing sends an analytics
 * complete event and calls WalkThroughViewModel.completeOnboarding, whose shouldPay value returns
 * through LiveData to onCompletionChanged.
 */
package `in`.thebase.base.start

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.analytics.section.IntroductionSection
import app.binding.BaseWalkThroughBinding
import app.deeplink.AppEventBus
import app.deeplink.PaySessionIdHelper
import app.deeplink.PurchaseEvent
import app.deeplink.autoCleared
import app.generated.ShopPagerAdapter
import widget.doOnPageSelected
import widget.setClickableLink
import app.navigation3.AppNavigator
import base.util.eventbus.PlainEventK
import base.util.eventbus.SharedFlowEvent
import injection.ActivityModule
import injection.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import prefs.AppPrefs
import `in`.thebase.base.view.fragment.BaseFragment

/**
 * アプリの使い方を説明するWalkThroughのフラグメント
 */
class WalkThroughFragment : BaseFragment() {

    @Inject
    lateinit var basePrefManager: AppPrefs

    @Inject
    lateinit var paySessionIdHelper: PaySessionIdHelper

    @Inject
    lateinit var navigation: AppNavigator

    private var binding: BaseWalkThroughBinding by autoCleared()

    /**
     * Created lazily on first access in observeViewModel, after onCreate has injected the two
     * fields the factory passes in; touching it before injection would hit uninitialized lateinit
     * properties.
     */
    private val viewModel: WalkThroughViewModel by viewModels { createViewModelFactory() }

    /**
     * Replaced in onCreate from the arguments; stays true when the fragment was built without
     * newInstance or the key is missing.
     */
    private var isNewInstall: Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast here because onCreate casts the activity to AppCompatActivity to build the
        // ActivityModule for injection.
        context as? AppCompatActivity
            ?: error("ActivityはAppCompatActivityを継承していません")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireContext().applicationContext as ComponentProvider).component2
            .createInjector(
                ActivityModule(
                    requireActivity() as AppCompatActivity
                )
            )
            .inject(this)
        isNewInstall = arguments?.getBoolean("key_is_new_install") ?: true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_walk_through,
            container,
            false
        )
        setupPager()
        observeViewModel()
        // Logs the page shown when the view is created; later page changes are logged from
        // onPageSelected.
        trackPageView(binding.viewPager.currentItem)
        return binding.root
    }

    private fun observeViewModel() {
        viewModel.shouldPay.observe(viewLifecycleOwner) {
            onCompletionChanged(it)
        }
    }

    /**
     * Runs only after completeOnboarding sets a value, since the LiveData starts empty. Either way
     * the host activity is finished first. With a pay session id, a PurchaseEvent is posted and a
     * PlainEventK is sent on an IO coroutine; otherwise the profile screen is opened.
     */
    private fun onCompletionChanged(shouldPay: Boolean) {
        if (shouldPay) {
            activity?.finish()
            AppEventBus.post(PurchaseEvent())
            MainScope().launch(Dispatchers.IO) {
                SharedFlowEvent.send(PlainEventK())
            }
        } else {
            activity?.finish()
            navigation.openProfile(requireContext())
        }
    }

    private fun setupPager() {
        binding.setNextMode(isNewInstall)
        val pager = binding.viewPager
        // New installs page through IntroPage, other launches through WalkThroughPage; getCount
        // and getItem are lambdas, so the adapter asks this fragment for the count and for each
        // page.
        pager.adapter = if (isNewInstall) {
            ShopPagerAdapter(
                fragmentManager = parentFragmentManager,
                getCount = { getPageCount() },
                getItem = ::createPageFragment
            )
        } else {
            ShopPagerAdapter(
                fragmentManager = parentFragmentManager,
                getCount = { getIntroPageCount() },
                getItem = ::createIntroPage
            )
        }
        pager.doOnPageSelected(::onPageSelected)
        binding.actionButton.setOnClickListener(::onNextClicked)

        val footer = binding.titleView
        footer.setClickableLink(getString(R.string.walk_through_terms), ::onTermsClicked)
        footer.setClickableLink(getString(R.string.walk_through_privacy), ::onPrivacyClicked)
    }

    private fun getPageCount(): Int {
        return IntroPage.values().size
    }

    private fun createPageFragment(index: Int): Fragment {
        val page = IntroPage.fromOrdinal(index)
        return WalkThroughPageFragment.newInstance(page.getTitleRes(), page.getImageRes())
    }

    private fun getIntroPageCount(): Int {
        return WalkThroughPage.values().size
    }

    private fun createIntroPage(index: Int): Fragment {
        // Renewal passes null title and image ids, which newInstance leaves out of the arguments.
        val page = WalkThroughPage.fromOrdinal(index)
        return WalkThroughPageFragment.newInstance(
            page.getTitleResId(),
            page.getImageResId(),
            page.isRenewal()
        )
    }

    private fun onPageSelected(index: Int) {
        trackPageView(index)

        // Only the new-install set changes the button. The last page shows the agree text and the
        // footer; that is where index + 1 equals the page count, so index 2 of three pages. Every
        // other page shows the next text and hides the footer.
        if (isNewInstall) {
            if (index + 1 == IntroPage.values().size) {
                binding.actionButton.setText(R.string.walk_through_agree_button)
                binding.titleView.visibility = View.VISIBLE
            } else {
                binding.actionButton.setText(R.string.walk_through_next_button)
                binding.titleView.visibility = View.GONE
            }
        }
    }

    /**
     * For new installs the button advances one page until the last, where it completes; for other
     * launches every press completes at once. The complete analytics event is sent before
     * completeOnboarding triggers the LiveData callback that finishes the activity.
     */
    private fun onNextClicked(view: View) {
        if (isNewInstall) {
            if (binding.viewPager.currentItem + 1 == IntroPage.values().size) {
                finishIntroduction()
                viewModel.completeOnboarding()
            } else {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            }
        } else {
            finishIntroduction()
            viewModel.completeOnboarding()
        }
    }

    private fun onTermsClicked(view: View) {
        navigation.openQrCode(requireContext())
    }

    private fun onPrivacyClicked(view: View) {
        navigation.openBillingHistory(requireContext())
    }

    private fun finishIntroduction() {
        IntroductionSection("introduction").completeEvent().send()
    }

    private fun trackPageView(index: Int) {
        IntroductionSection("introduction")
            .setIndex(index)
            .setInstall(isNewInstall)
            .viewEvent()
            .send()
    }

    private fun createViewModelFactory(): WalkThroughViewModel.Factory {
        return WalkThroughViewModel.Factory(
            basePrefManager,
            paySessionIdHelper
        )
    }

    companion object {
        fun newInstance(isNewInstall: Boolean): WalkThroughFragment {
            return WalkThroughFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("key_is_new_install", isNewInstall)
                }
            }
        }
    }
}
