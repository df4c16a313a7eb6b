/*
 * Performs field injection for HomeFragment. Each static method takes a fragment and one
 * dependency and assigns that dependency directly to a field of the fragment, with no checks and
 * no return value. The method names do not name the fields they fill (setListener writes
 * basePrefManager, setFormatter writes emergencyRepository, setFactory writes statusManager), so
 * match each setter to its field by parameter type. The calls are independent and can come in any
 * order.
 */
package app.home;

import analytics.AnalyticsManager;

import app.api.TorsaLorRepository;

import app.deeplink.DeepLinkHandler;

import app.domain.HistoryItemsUseCase;

import favorite.FavoriteItemsAllRepository;

import favorite2.FavoriteItemsRepository;

import in.thebase.base.infra.repository.FavoriteFolderRepository;

import emergency.EmergencyRepository;

import app.navigation.AppNavigator;

import app.notify.SessionHelper;

import prefs.AppPrefs;


public final class ScreenInjector {
    /**
     * Each setter is a plain assignment: a second call replaces the earlier value, and passing
     * null leaves the field null.
     */
    public static void setListener(final HomeFragment instance, final AppPrefs basePrefManager) {
        instance.basePrefManager = basePrefManager;
    }

    public static void setFormatter(final HomeFragment instance, final EmergencyRepository emergencyRepository) {
        instance.emergencyRepository = emergencyRepository;
    }

    public static void setPresenter(final HomeFragment instance, final AnalyticsManager faClient) {
        instance.faClient = faClient;
    }

    public static void setRepository(final HomeFragment instance, final FavoriteFolderRepository favoriteFolderRepository) {
        instance.favoriteFolderRepository = favoriteFolderRepository;
    }

    public static void setMapper(final HomeFragment instance, final FavoriteItemsAllRepository favoriteItemsAllRepository) {
        instance.favoriteItemsAllRepository = favoriteItemsAllRepository;
    }

    public static void setAnalytics(final HomeFragment instance, final FavoriteItemsRepository favoriteItemsRepository) {
        instance.favoriteItemsRepository = favoriteItemsRepository;
    }

    /**
     * The TorsaLorRepository is stored in followShopsAllRepository.
     */
    public static void setClient(final HomeFragment instance, final TorsaLorRepository followShopsAllRepository) {
        instance.followShopsAllRepository = followShopsAllRepository;
    }

    public static void setState(final HomeFragment instance, final HomeRepository homeRepository) {
        instance.homeRepository = homeRepository;
    }

    public static void setRouter(final HomeFragment instance, final HistoryItemsUseCase itemHistoryUseCase) {
        instance.itemHistoryUseCase = itemHistoryUseCase;
    }

    /**
     * The DeepLinkHandler is stored as legacyNavigationHelper.
     */
    public static void setDialogHelper(final HomeFragment instance, final DeepLinkHandler legacyNavigationHelper) {
        instance.legacyNavigationHelper = legacyNavigationHelper;
    }

    /**
     * Takes the AppNavigator from app.navigation3 and stores it in navigation. The app.navigation
     * AppNavigator goes to the separate navigator field through setNavigator.
     */
    public static void setPreferences(final HomeFragment instance, final app.navigation3.AppNavigator navigation) {
        instance.navigation = navigation;
    }

    public static void setNavigator(final HomeFragment instance, final AppNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void setFactory(final HomeFragment instance, final SessionHelper statusManager) {
        instance.statusManager = statusManager;
    }
}
