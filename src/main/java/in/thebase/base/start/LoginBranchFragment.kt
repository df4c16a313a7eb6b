/*
 * Shows a Compose screen that lets the user either log in or skip, inside an AppCompatActivity,
 * and then routes them onward. Injection runs in onCreate before anything reads the view model,
 * because its factory uses the injected startUseCase. Login checks for a network, opens a dialog
 * through DialogHelper, and on success asks the view model to load the flow status. The view model
 * answers through one of three navigation LiveData streams. Each of these finishes the activity
 * and then either opens a screen or posts purchase events. Skip also finishes the activity, and it
 * branches on whether the user has logged in before.
 */
package `in`.thebase.base.start

import analytics.AnalyticsManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.analytics.section.LoginBranchSection
import app.analytics.section.LoginSection
import app.analytics.section.SkipSection
import app.deeplink.AppEventBus
import app.deeplink.CancelEvent
import app.deeplink.DialogHelper
import app.deeplink.PurchaseEvent
import app.navigation3.AppNavigator
import base.util.eventbus.PlainEventK
import base.util.eventbus.SharedFlowEvent
import injection.ActivityModule
import injection.ComponentProvider
import `in`.thebase.base.view.fragment.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import prefs.AppPrefs
import usecase.StartUseCase

class LoginBranchFragment : BaseFragment() {
    @Inject
    lateinit var navigation: AppNavigator

    @Inject
    lateinit var startUseCase: StartUseCase

    @Inject
    lateinit var basePrefManager: AppPrefs

    @Inject
    lateinit var faClient: AnalyticsManager

    /**
     * The factory reads startUseCase lazily, so the view model must not be accessed before
     * inject() runs in onCreate, or the uninitialized lateinit throws.
     */
    private val viewModel: LoginBranchViewModel by viewModels {
        LoginBranchViewModel.LoginBranchViewModelFactory(
            startUseCase = startUseCase,
            dispatcher = Dispatchers.Main
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast here because onCreate casts requireActivity() to AppCompatActivity to build
        // ActivityModule.
        check(context is AppCompatActivity) { "ActivityはAppCompatActivityを継承していません" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireContext().applicationContext as ComponentProvider).component2
            .createInjector(ActivityModule(requireActivity() as AppCompatActivity)).inject(this)
        // onBackPressed
        activity?.onBackPressedDispatcher?.addCallback(this) {
            AppEventBus.post(CancelEvent())
            // Disabling this callback before calling onBackPressed lets the dispatcher fall
            // through to the default back handling instead of re-entering this callback.
            isEnabled = false
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LoginBranchSection("login").viewEvent().send()
        // The observers are bound to viewLifecycleOwner, so they are added on each view creation
        // and dropped when the view is destroyed.
        observeNavigation()

        return ComposeView(requireContext()).apply {
            setContent {
                LoginBranchScreen(
                    onClickLoginButton = { onClickLoginButton() },
                    onClickSkipButton = { onClickSkipButton() },
                )
            }
        }
    }

    private fun observeNavigation() {
        viewModel.getPurchasedShopsNavigation().observe(viewLifecycleOwner) {
            activity?.finish()
            navigation.openDeliverySettings(requireContext())
        }
        viewModel.getPopularShopsNavigation().observe(viewLifecycleOwner) {
            activity?.finish()
            navigation.openLauncher(requireContext())
        }
        // This is the fallback route, and it does the same thing as skip does for a returning
        // user.
        viewModel.getDefaultNavigation().observe(viewLifecycleOwner) {
            activity?.finish()
            AppEventBus.post(PurchaseEvent())
            // MainScope is not tied to the fragment's lifecycle, so this send still runs after the
            // activity has finished.
            MainScope().launch(Dispatchers.IO) {
                SharedFlowEvent.send(PlainEventK())
            }
        }
    }

    private fun onClickLoginButton() {
        LoginSection("login").tapEvent().send()
        val connectivityManager: ConnectivityManager =
            requireActivity().getSystemService(ConnectivityManager::class.java)
        // A null activeNetwork means there is no default network, so only the toast is shown and
        // the login dialog is never opened.
        if (connectivityManager.activeNetwork == null) {
            Toast.makeText(
                requireContext(),
                getString(R.string.network_error_toast_message),
                Toast.LENGTH_LONG
            ).show()
        } else {
            DialogHelper.show(childFragmentManager, true) { isSuccess, _ ->
                if (isSuccess) {
                    if (activity != null) {
                        faClient.trackScreen("walk_through")
                    }
                    LoginSection("login").completeEvent().send()
                    // The result comes back through the navigation LiveData observed in
                    // observeNavigation.
                    viewModel.loadFlowStatus()
                }
            }
        }
    }

    private fun onClickSkipButton() {
        SkipSection("login").tapEvent().send()
        activity?.finish()
        // A user who has never logged in goes to the launcher. Anyone else posts PurchaseEvent and
        // PlainEventK, as the default navigation does.
        if (!basePrefManager.isOnceLogIn) {
            navigation.openLauncher(requireContext())
        } else {
            AppEventBus.post(PurchaseEvent())
            MainScope().launch(Dispatchers.IO) {
                SharedFlowEvent.send(PlainEventK())
            }
        }
    }

    companion object {
        fun newInstance(): LoginBranchFragment {
            return LoginBranchFragment()
        }
    }
}
