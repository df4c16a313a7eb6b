/*
 * Hosts the account menu as a Compose screen backed by MyPageViewModel, and turns the view model's
 * events into navigation. onCreate injects the dependencies first, and the lazy view model factory
 * then reads them on its first access. onCreateView sets up the composition and observes each
 * LiveData event with the view lifecycle, sending it to AppNavigator, a debug launcher or a direct
 * Intent. onDestroyView disposes the view model's subscriptions, and the Callback2 methods track a
 * screen view or accept terms.
 */
package app.mypage

import analytics.AnalyticsManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.bnpl.BnplUsageRepository
import app.config.Callback2
import config.BuildEnvironment
import app.deeplink.AppUtils
import app.deeplink.AutoBackupState
import app.deeplink.DialogHelper
import app.deeplink.StoreLauncher
import app.domain.UnreadRoomCountUseCase
import `in`.thebase.base.contents.message.MessageRoomListActivity
import `in`.thebase.base.debug.DebugLauncher
import `in`.thebase.base.infra.repository.RemoteConfigRepository
import activity.ActivityModule
import activity.ComponentProvider
import javax.inject.Inject
import app.navigation3.AppNavigator

class AccountMenuFragment : Fragment(), Callback2 {

    /**
     * The viewModels delegate is lazy and keeps the instance across configuration changes, so this
     * factory only runs when no MyPageViewModel is stored yet.
     */
    private val viewModel: MyPageViewModel by viewModels {
        // The paySessionId parameter receives the injected AutoBackupState field unchanged.
        MyPageViewModel.ViewModelFactory(
            paySessionId = paySessionIdHelper,
            unreadRoomCountUseCase = unReadMessageRoomCountsUseCase,
            bnplUsageRepository = bnplUsageRepository,
            remoteConfigRepository = remoteConfigRepository
        )
    }

    /**
     * Injection has to finish here, before anything reads viewModel: its factory reads the
     * lateinit fields below, and reading one that is still unset throws
     * UninitializedPropertyAccessException. Both casts throw ClassCastException unless the
     * application context implements activity.ComponentProvider and Z1() returns an
     * AppCompatActivity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Members injection through the application-wide component
        (requireContext().applicationContext as ComponentProvider).component()
            .plus(ActivityModule(requireActivity() as AppCompatActivity))
            .injectFragment(this)
    }

    /**
     * Every observer uses viewLifecycleOwner, so observers from a destroyed view are removed and
     * each new view registers its own set, with no duplicates.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext()).apply {
            setContent {
                // debugMenuEnable is passed as the injected BuildEnvironment object itself, not as
                // a Boolean.
                MyPageScreen(
                    viewModel = viewModel,
                    debugMenuEnable = debugMenuEnable,
                    onLinkClick = { url ->
                        startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) })
                    }
                )
            }
        }

        // The emitted year-month value is passed straight to openBillDetail.
        viewModel.billMonth.observe(viewLifecycleOwner) { yearMonth ->
            navigation.openBillDetail(requireContext(), yearMonth)
        }

        viewModel.navigateToSubscription.observe(viewLifecycleOwner) {
            navigation.openSubscription(requireContext())
        }

        viewModel.navigateToSignIn.observe(viewLifecycleOwner) {
            navigation.openSignIn(requireContext())
        }

        viewModel.navigateToNotifications.observe(viewLifecycleOwner) {
            navigation.openNotifications(requireContext())
        }

        viewModel.navigateToSettings.observe(viewLifecycleOwner) {
            navigation.openSettings(requireContext())
        }

        viewModel.navigateToMessageRooms.observe(viewLifecycleOwner) {
            // Message rooms are launched through the activity's own launch helper instead of
            // AppNavigator.
            MessageRoomListActivity.launch(requireContext())
        }

        viewModel.navigateToInvite.observe(viewLifecycleOwner) {
            navigation.openInvite(requireContext())
        }

        viewModel.navigateToReferral.observe(viewLifecycleOwner) {
            navigation.openReferral(requireContext())
        }

        viewModel.navigateToMainScreen.observe(viewLifecycleOwner) {
            navigation.openMainScreen(requireContext())
        }

        viewModel.navigateToRanking.observe(viewLifecycleOwner) {
            navigation.openRanking(requireContext())
        }

        viewModel.navigateToCategoryList.observe(viewLifecycleOwner) {
            navigation.openCategoryList(requireContext())
        }

        viewModel.navigateToLive.observe(viewLifecycleOwner) {
            navigation.openLive(requireContext())
        }

        viewModel.navigateToCreatorPage.observe(viewLifecycleOwner) {
            AppUtils.openCreatorPage(requireContext())
        }

        viewModel.navigateToPaymentSettings.observe(viewLifecycleOwner) {
            navigation.openPaymentSettings(requireContext())
        }

        viewModel.showDialogEvent.observe(viewLifecycleOwner) {
            // The dialog is shown on childFragmentManager, so it is hosted inside this fragment
            // rather than the activity.
            DialogHelper.showDialog(childFragmentManager, false, null)
        }

        viewModel.navigateToDebugStatus.observe(viewLifecycleOwner) {
            DebugLauncher.openStatus(requireContext())
        }

        viewModel.navigateToDebugPush.observe(viewLifecycleOwner) {
            DebugLauncher.openPush(requireContext())
        }

        viewModel.navigateToDebugSharedPreferences.observe(viewLifecycleOwner) {
            DebugLauncher.openSharedPreferences(requireContext())
        }

        // Opens the system settings page of this app
        viewModel.navigateToAppSettings.observe(viewLifecycleOwner) {
            // This Intent needs data of the form "package:<name>". Here the name comes from the
            // ComposeView captured above, which gives this app's own package.
            startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:${view.context.packageName}")
                )
            )
        }

        viewModel.navigateToDebugApiEnv.observe(viewLifecycleOwner) {
            DebugLauncher.openApiEnv(requireContext())
        }

        viewModel.navigateToDebugCrashlytics.observe(viewLifecycleOwner) {
            DebugLauncher.openCrashlytics(requireContext())
        }

        viewModel.navigateToPlayStore.observe(viewLifecycleOwner) {
            StoreLauncher.launchPlayStore(requireContext())
        }

        viewModel.navigateToAppReview.observe(viewLifecycleOwner) {
            navigation.openAppReview(requireContext())
        }

        // Arbitrary URIs emitted by the view model are handed to AppNavigator.openUri.
        viewModel.uriEvent.observe(viewLifecycleOwner) { uri ->
            navigation.openUri(requireContext(), uri)
        }

        viewModel.navigateToTutorial.observe(viewLifecycleOwner) {
            navigation.openTutorial(requireContext())
        }

        viewModel.navigateToCreditCard.observe(viewLifecycleOwner) {
            navigation.openCreditCard(requireContext())
        }

        viewModel.navigateToAddressBook.observe(viewLifecycleOwner) {
            navigation.openAddressBook(requireContext())
        }

        viewModel.navigateToShowkase.observe(viewLifecycleOwner) {
            // The same injected Intent instance is started on every event.
            startActivity(showkaseIntent)
        }

        viewModel.navigateToDeferredPaymentInfo.observe(viewLifecycleOwner) {
            // This is a fixed URL, sent through openUri in the same way as uriEvent.
            navigation.openUri(requireContext(), Uri.parse("https://service.example/atobarai"))
        }

        return view
    }

    /**
     * Callback2 implementation: dismissal records the "my_page" screen, and acceptance forwards to
     * acceptTerms.
     */
    override fun onDismiss() {
        // The callback can arrive after the fragment has detached, so tracking only happens while
        // an activity is attached.
        if (activity != null) {
            faClient.trackScreen(screenName = "my_page")
        }
    }

    override fun onDestroyView() {
        // This runs before super so the subscriptions end with the view, while the view model
        // itself can outlive it.
        viewModel.disposeSubscriptions()
        super.onDestroyView()
    }

    override fun onAccept() {
        // Accepting the terms is delegated entirely to the view model.
        viewModel.acceptTerms()
    }

    /**
     * This field and the lateinit fields below are filled by injectFragment in onCreate, and the
     * view model factory reads four of them.
     */
    @Inject
    lateinit var unReadMessageRoomCountsUseCase: UnreadRoomCountUseCase

    @Inject
    lateinit var paySessionIdHelper: AutoBackupState

    @Inject
    lateinit var bnplUsageRepository: BnplUsageRepository

    @Inject
    lateinit var debugMenuEnable: BuildEnvironment

    /**
     * This Intent is supplied by injection; the fragment only ever starts it and never builds it.
     */
    @Inject
    lateinit var showkaseIntent: Intent

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var faClient: AnalyticsManager

    @Inject
    lateinit var navigation: AppNavigator

    companion object {
        /**
         * Takes no arguments and sets no Bundle, so the fragment depends on injection and the view
         * model for its state.
         */
        fun newInstance(): AccountMenuFragment = AccountMenuFragment()
    }
}
