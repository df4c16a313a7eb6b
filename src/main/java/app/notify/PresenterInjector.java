/*
 * Static setters that place already-built dependencies straight into ToolbarController fields, so
 * those fields must stay reachable from this package. Each setter overwrites its one field with
 * whatever it is given, null included. For example, setPushHandler fills appDataManager and
 * setSettingsProvider fills faClient.
 */
package app.notify;

import analytics.AnalyticsManager;

import app.core.UnreadRoomCountTracker;
import app.navigation.AppNavigator;
import app.repository.SearchAutocompleteRepository;
import app.repository.SearchHistoryRepository;

public final class PresenterInjector {

    public static void setPushHandler(ToolbarController instance, UnreadRoomCountTracker pushHandler) {
        instance.appDataManager = pushHandler;
    }

    public static void setTracker(ToolbarController instance, io.reactivex.disposables.CompositeDisposable tracker) {
        instance.compositeDisposable = tracker;
    }

    public static void setSettingsProvider(ToolbarController instance, AnalyticsManager settingsProvider) {
        instance.faClient = settingsProvider;
    }

    public static void setConfigStore(ToolbarController instance, app.navigation3.AppNavigator configStore) {
        instance.navigation = configStore;
    }

    /**
     * Takes the app.navigation AppNavigator; the app.navigation3 navigator goes through
     * setConfigStore instead.
     */
    public static void setNetworkCache(ToolbarController instance, AppNavigator cartService) {
        instance.navigator = cartService;
    }

    public static void setUserService(ToolbarController instance, SearchAutocompleteRepository userService) {
        instance.searchAutocompleteRepository = userService;
    }

    public static void setOrderService(ToolbarController instance, SearchHistoryRepository orderService) {
        instance.searchHistoryRepository = orderService;
    }
}
