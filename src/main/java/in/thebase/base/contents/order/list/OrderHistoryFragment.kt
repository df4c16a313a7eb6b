/*
 * Shows the user's order history list, or a login prompt when the user is signed out. onCreate
 * injects viewModel, baseStatusManager and navigator, and this must happen before onCreateView
 * binds them. onCreateView binds the list view model and an InquiryChoiceViewModel prompt, sets
 * the first visibility from hasUserId, and then registers on the event bus. After that, sign-in
 * events switch between the prompt and the list. Clicking the prompt opens a dialog through the
 * navigator, and onDestroyView drops the event bus registration.
 */
package `in`.thebase.base.contents.order.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.greenrobot.eventbus.Subscribe
import `in`.thebase.base.R
import `in`.thebase.base.view.fragment.BaseFragment
import app.couponlist.OrderHistoryListViewModel
import app.deeplink.EventBusHelper
import app.deeplink.EventBusHelper.SignInStateEvent
import app.navigation.AppNavigator
import app.notify.SessionHelper
import app.notify.ScreenNames
import app.inquiry.ui.InquiryChoiceViewModel
import app.inquiry.ui.InquiryChoiceViewModel.ChoiceClickListener
import ui.OrderHistoryFragmentBinding
import org.greenrobot.eventbus.ThreadMode

class OrderHistoryFragment : BaseFragment(), ChoiceClickListener {

    /**
     * Injected in onCreate and read as soon as onCreateView runs, so it must never be touched
     * before injection.
     */
    lateinit var viewModel: OrderHistoryListViewModel
    lateinit var baseStatusManager: SessionHelper
    lateinit var navigator: AppNavigator
    /**
     * Screen name passed to attachRecycler; it is set in onCreate and is null only before that
     * runs.
     */
    private var tag: String? = null
    /**
     * Set in onCreateView and never cleared here, so every access goes through a safe call.
     */
    private var binding: OrderHistoryFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first because onCreateView binds viewModel immediately afterward.
        component.injectOrderListFragment(this)
        tag = ScreenNames.getScreenName(OrderHistoryFragment::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OrderHistoryFragmentBinding.inflate(inflater, container, false)
        binding?.setOrderListViewModel(viewModel)
        // Login prompt model that reports clicks back through onItemClicked; the two string
        // resources are its text lines.
        binding?.orderHistory = InquiryChoiceViewModel(
            this,
            R.string.order_history_login_text_1,
            R.string.order_history_login_text_2
        )
        // Runs only after binding is assigned, because updateContentVisibility reads it.
        setupContent()
        return binding?.root
    }

    override fun onDestroyView() {
        // Registration follows the view lifecycle, registered in onCreateView and dropped here, so
        // no event reaches the fragment while it has no view.
        EventBusHelper.unregisterSafely(this)
        super.onDestroyView()
    }

    /**
     * Subscribe Event
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignInOut(event: SignInStateEvent) {
        // Signing in hides the prompt and attaches the list; signing out shows the prompt again
        // and leaves the screen through goBack.
        if (event.signIn) {
            binding?.orderHistory?.isVisible = false
            binding?.recyclerView?.let { viewModel.attachRecycler(tag, it) }
        } else {
            binding?.orderHistory?.isVisible = true
            goBack()
        }
    }

    override fun onItemClicked() {
        // The prompt's only click action opens the navigator's boolean dialog with a null
        // argument.
        navigator.showBooleanDialog(null)
    }

    private fun setupContent() {
        updateContentVisibility()
        // Registering after the first visibility update means the initial state comes from
        // hasUserId before any event can change it.
        EventBusHelper.registerSafely(this)
    }

    /**
     * Changes visibility depending on the current login status
     */
    private fun updateContentVisibility() {
        // Without a pay session the user is not logged in, so the login prompt is shown instead of
        // the list (needsRegistration() is true only for a user who was logged in once).
        if (!baseStatusManager.hasUserId()) { //not login
            binding?.orderHistory?.isVisible = true
        } else { // Login
            binding?.orderHistory?.isVisible = false
            // The list is attached only on this signed-in path and on a sign-in event, never for a
            // signed-out user.
            binding?.recyclerView?.let { viewModel.attachRecycler(tag, it) }
        }
    }

    companion object {
        fun newInstance(): OrderHistoryFragment {
            return OrderHistoryFragment()
        }
    }
}
