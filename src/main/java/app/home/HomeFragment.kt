/*
 * Shows the home screen as Compose content and sends its navigation requests to the app's
 * navigators. onCreate injects the fields, and onCreateView then passes them and a set of
 * navigation lambdas to HomeScreen, which calls a lambda for each user action. The fields are
 * lateinit, so injection must finish before onCreateView reads them. The Callback2 hooks,
 * onDismiss and onAccept, log analytics and post an event on the shared event bus.
 */
package app.home

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import analytics.AnalyticsManager
import app.config.Callback2
import app.deeplink.BrowserLinks
import app.deeplink.DeepLinkHandler
import app.deeplink.DialogHelper
import emergency.EmergencyRepository
import base.util.eventbus.PlainEventU
import base.util.eventbus.SharedFlowEvent
import app.analytics3.TabHomeEvent
import favorite.FavoriteItemsAllRepository
import favorite2.FavoriteItemsRepository
import app.api.TorsaLorRepository
import app.domain.HistoryItemsUseCase
import `in`.thebase.base.infra.repository.FavoriteFolderRepository
import `in`.thebase.base.model.RecommendedItemListData
import app.navigation2.ActivityHolder
import app.navigation2.HandlerFactoryOwner
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.navigation3.AppNavigator
import prefs.AppPrefs
import app.navigation.AppNavigator as Navigator
import `in`.thebase.base.home.HomeScreen
import app.notify.SessionHelper

class HomeFragment : Fragment(), Callback2 {

    companion object {
        /**
         * Returns a new fragment with no arguments, because every dependency comes from injection
         * rather than from a Bundle.
         */
        fun newInstance() = HomeFragment()
    }

    @Inject
    lateinit var emergencyRepository: EmergencyRepository

    /**
     * Handles links in the app's own scheme, and is tried first for browser links before the
     * generic URI opener.
     */
    @Inject
    lateinit var legacyNavigationHelper: DeepLinkHandler

    @Inject
    lateinit var statusManager: SessionHelper

    /**
     * This navigator opens screens for the lambdas, while the navigator field is only passed to
     * HomeScreen.
     */
    @Inject
    lateinit var navigation: AppNavigator


    @Inject
    lateinit var faClient: AnalyticsManager

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var basePrefManager: AppPrefs

    @Inject
    lateinit var itemHistoryUseCase: HistoryItemsUseCase

    @Inject
    lateinit var favoriteItemsRepository: FavoriteItemsRepository

    @Inject
    lateinit var favoriteFolderRepository: FavoriteFolderRepository

    @Inject
    lateinit var homeRepository: HomeRepository


    @Inject
    lateinit var followShopsAllRepository: TorsaLorRepository

    @Inject
    lateinit var favoriteItemsAllRepository: FavoriteItemsAllRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast throws if the application does not implement HandlerFactoryOwner, and
        // requireActivity throws if the fragment is detached; injecting here, before onCreateView,
        // keeps the lateinit reads there from failing.
        super.onCreate(savedInstanceState)
        // The application provides the home component used to inject this fragment
        (context?.applicationContext as HandlerFactoryOwner).getHandlerFactory().createHandler(
            ActivityHolder(requireActivity() as AppCompatActivity)
        ).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // The ComposeView is built with this fragment's context, and its content is set once per
        // view creation.
        return ComposeView(requireContext()).apply {
            setContent {
                HomeScreen(
                    itemHistoryUseCase = itemHistoryUseCase,
                    homeRepository = homeRepository,
                    favoriteItemsRepository = favoriteItemsRepository,
                    favoriteFolderRepository = favoriteFolderRepository,
                    followShopsAllRepository = followShopsAllRepository,
                    favoriteItemsAllRepository = favoriteItemsAllRepository,
                    emergencyRepository = emergencyRepository,
                    statusManager = statusManager,
                    navigator = navigator,
                    moveToItemFavoriteListListener = { navigation.openSellerGuide(requireContext()) },
                    moveToItemHistoryListListener = { navigation.openSettings(requireContext()) },
                    moveToFeatureListener = { feature ->
                        val uri = Uri.parse(feature.link)

                        if (BrowserLinks.isBaseEcScheme(uri)) {
                            // Only links whose parsed URI is in the app's scheme reach the link
                            // handler; any other feature opens by its id, and its link is then not
                            // used.
                            legacyNavigationHelper.handleUri(context, uri)
                        } else {
                            navigation.openNotificationDetail(requireContext(), id = feature.id)
                        }

                    },
                    moveToShopListener = {
                        navigation.openShop(requireContext(), it)
                    },
                    moveToRecommendedShopListListener = { navigation.openOrderHistory(requireContext()) },
                    moveToBrowserListener = {
                        if (!legacyNavigationHelper.handleUriString(requireContext(), it)) {
                            // handleUriString reports whether it handled the string: true ends the
                            // work there, and false opens the same string through openUri as a
                            // parsed Uri.
                            navigation.openUri(requireContext(), Uri.parse(it))
                        }
                    },
                    moveToLoginDialogListener = {
                        DialogHelper.show(childFragmentManager, false, null)
                    },
                    moveToRecommendedItemListener = { itemCategory, itemIds, duplicateItems ->
                        navigation.openRecommendedItems(
                            requireContext(),
                            RecommendedItemListData(itemCategory, itemIds, duplicateItems)
                        )
                    },
                    moveToItemListener = { id ->
                        navigation.openItemStock(requireContext(), id.toString())
                    },
                )
            }
        }
    }

    /**
     * Records the "home" screen view only while attached to an activity; the tab event below still
     * runs when detached.
     */
    override fun onDismiss() {
        if (activity != null) {
            faClient.trackScreen("home")
        }
        // While the walkthrough flag is set, TabHomeEvent is not sent; for example, with
        // isShowWalkThrough true, only the screen view is tracked.
        if (basePrefManager.isShowWalkThrough) return
        TabHomeEvent().build().send()

    }

    override fun onAccept() {
        // Sends the event from a new MainScope on the IO dispatcher, so the send does not run on
        // the calling thread.
        MainScope().launch(Dispatchers.IO) {
            SharedFlowEvent.send(PlainEventU())
        }
    }
}
