/*
 * The fragment takes its id from the arguments set by newInstance and hands it to the presenter in
 * onCreate. In onCreateView it binds the presenter, attaches it to the recycler view and starts a
 * load; onDestroyView detaches it again. A Compose error view runs load again through its trailing
 * lambda. Screen views are reported as "shop_push_coupon" or "shop_push" depending on hasCoupon,
 * from onResume and from the activity's page selection.
 */
package `in`.thebase.base.contents.shop_push

import analytics.AnalyticsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.res.stringResource
import app.couponlist.FavoriteViewModel2
import app.favoritefolder.ErrorContent
import app.notify.ScreenNames
import app.ixvenor.IxveNorPresenter
import `in`.thebase.base.R
import `in`.thebase.base.view.fragment.BaseFragment
import itemdetail.ItemDetailNavigator
import ui.FragmentIxveNorBinding

/**
 * One page of IxveNorActivity. Selecting a favorite opens item detail.
 */
class IxveNorFragment : BaseFragment(), FavoriteViewModel2.FavoriteSelectListener {
    lateinit var viewModel: IxveNorPresenter
    lateinit var faClient: AnalyticsManager
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentIxveNorBinding? = null

    /**
     * Stays null if onCreate returns early because there are no arguments.
     */
    private var screenName: String? = null

    private fun setupRecyclerView() {
        // When the binding or its recycler view is null, neither attach nor load runs.
        binding?.recyclerView?.let {
            viewModel.attach(requireContext(), it, screenName, this)
            viewModel.load()
        }
    }

    fun trackScreenView() {
        // The context check makes this a no-op before the fragment is attached, since
        // requireActivity would throw; a finishing activity is skipped too.
        if (context != null && !requireActivity().isFinishing) {
            val screenName: String = if (viewModel.hasCoupon()) {
                "shop_push_coupon"
            } else {
                "shop_push"
            }
            faClient.trackScreen(screenName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectIxveNorFragment(this)
        val arguments: Bundle? = arguments
        if (arguments == null) {
            // Returns before setPushId, so the presenter never gets an id.
            requireActivity().onBackPressed()
            return
        }
        val shopNotificationId: String? =
            arguments.getString("key_shop_notification_id")
        viewModel.setPushId(shopNotificationId)
        screenName = ScreenNames.getScreenName(IxveNorFragment::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentIxveNorBinding.inflate(inflater, container, false)
        // The !! relies on the assignment on the line above.
        binding!!.setViewModel(viewModel)
        binding!!.composeView
            .setContent { ErrorContent(stringResource(R.string.shop_push_failed_message))
            {
                viewModel.load()
            }

            }
        // Must run after binding is set, because it reads binding.recyclerView.
        setupRecyclerView()
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Binding is cleared first, so a favorite selection arriving later returns early.
        binding = null
        viewModel.detach()
        super.onDestroyView()
    }

    override fun onResume() {
        // Same choice as trackScreenView, but with no attachment or finishing check.
        val screenName: String =
            if (viewModel.hasCoupon()) "shop_push_coupon" else "shop_push"
        faClient.trackScreen(screenName)
        super.onResume()
    }

    override fun onFavoriteSelected(itemId: String, itemName: String, itemImageUrl: String?) {
        // Ignores selections made after the view is destroyed.
        if (binding == null) return
        val navigator = ItemDetailNavigator(activity)
        navigator.open(binding?.root, itemId, itemName, itemImageUrl, null)
    }

    companion object {
        fun newInstance(shopNotificationId: String): IxveNorFragment {
            val bundle: Bundle = Bundle()
            bundle.putString("key_shop_notification_id", shopNotificationId)
            val fragment: IxveNorFragment = IxveNorFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
