package `in`.thebase.base.contents.coupon

import analytics.AnalyticsManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.couponlist.CouponListViewModel
import app.deeplink.SnackbarHelper
import io.reactivex.disposables.CompositeDisposable
import `in`.thebase.base.R
import `in`.thebase.base.view.fragment.BaseFragment
import javax.inject.Inject
import app.notify.ScreenNames
import ui.CouponListBinding

/**
 * Shows the coupon list and supports pull-to-refresh. The view model, disposable container and
 * analytics client come from injection in onCreate, so they must not be touched before that call.
 * onCreateView inflates the binding and then registers LiveData observers tied to the view
 * lifecycle. Each observer stops the refresh spinner or shows a message. A coupon id passed in as
 * an argument makes setupList ask the view model for that coupon's stock before the list is
 * attached.
 */
class CouponListFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    companion object Factory {
        private const val ARG_COUPON_ID = "arg_coupon_id"

        /**
         * Fragmentのインスタンスを生成する。
         */
        fun newInstance(couponId: String?): CouponListFragment {
            // The arguments bundle is set only for a non-null id, so a null id leaves arguments
            // null and setupList skips the fetch.
            return CouponListFragment().apply {
                if (couponId != null) {
                    val bundle = Bundle()
                    bundle.putString(ARG_COUPON_ID, couponId)
                    arguments = bundle
                }
            }
        }
    }

    /**
     * Filled in onCreate from ScreenNames, then passed to attachRecycler when the view is built.
     */
    private var logTag: String? = null

    @Inject
    lateinit var viewModel: CouponListViewModel

    @Inject
    lateinit var compositeDisposable: CompositeDisposable

    @Inject
    lateinit var faClient: AnalyticsManager

    private lateinit var binding: CouponListBinding

    /**
     * RecyclerViewにViewModelをアタッチし、LiveDataをObserveする
     */
    private fun bindObservers() {
        setupList()
        // Any non-null emission clears the spinner, whether the value is true or false.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading != null) {
                binding.refreshLayout.isRefreshing = false
            }
        }
        // The message content is ignored. showUseMessage always uses its own fixed string
        // resource.
        viewModel.successMessage.observe(viewLifecycleOwner) { message ->
            if (message != null) {
                showUseMessage()
            }
        }
        viewModel.errorMessageData.observe(viewLifecycleOwner) { msg ->
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
            binding.refreshLayout.isRefreshing = false
        }
        // The event payload is ignored, and a fixed failure string is shown instead.
        viewModel.errorEventData.observe(viewLifecycleOwner) {
            Toast.makeText(context, resources.getString(R.string.coupon_list_get_failure_message), Toast.LENGTH_LONG).show()
            binding.refreshLayout.isRefreshing = false
        }
    }

    private fun setupList() {
        arguments?.run {
            // Null falls back to an empty string, so both a missing id and a blank id skip
            // fetchCouponStock.
            val couponId = getString(ARG_COUPON_ID) ?: ""
            if (couponId.isNotBlank()) {
                viewModel.fetchCouponStock(couponId)
            }
        }

        viewModel.attachRecycler(logTag, binding.recyclerView)
        // The same accent color is given for all four slots of the spinner's color cycle.
        binding.refreshLayout.setColorSchemeResources(R.color.base_accent, R.color.base_accent, R.color.base_accent, R.color.base_accent)
        binding.refreshLayout.setOnRefreshListener(this)
    }

    private fun showUseMessage() {
        // Returns early if the fragment is unavailable or has no context, so no message is shown
        // against a detached screen.
        if (isFragmentUnavailable) {
            return
        }
        val activity = context ?: return
        // On Android 13 (Tiramisu) and later a Toast is used. Older versions get a Snackbar with
        // an OK action and a different text resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Toast.makeText(activity, getString(R.string.coupon_list_use_message), Toast.LENGTH_LONG).show()
        } else {
            SnackbarHelper.show(
                activity,
                binding.root,
                getString(R.string.coupon_list_use_message_os_version_under_tiramisu),
                R.string.ok)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before faClient is used on the next lines, or the lateinit fields
        // would throw.
        component.injectCouponFragment(this)
        logTag = ScreenNames.getScreenName(CouponListFragment::class.java)
        faClient.trackScreen("coupon_list")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before bindObservers, because setupList and every observer read
        // binding.
        binding = CouponListBinding.inflate(inflater, container, false)
        binding.setItem(viewModel)
        bindObservers()
        return binding.root
    }

    override fun onDestroyView() {
        // Disposes the injected subscriptions before the base class tears down the view.
        compositeDisposable.dispose()
        super.onDestroyView()
    }

    override fun onRefresh() {
        viewModel.refresh(false)
    }

}
