/*
 * Static setters that each write one injected object into one field of a ShopDetailFragment.
 * Several fields take a type unlike their name: router takes a FavoriteItemsAllRepository, tracker
 * takes a ShopInfoModel, and itemRepository takes a ReviewDisposer. Two different AppNavigator
 * types are used. The imported app.navigation one goes to locationProvider, and the
 * app.navigation3 one goes to shopActions.
 */
package shop3;

import analytics.AnalyticsManager;

import favorite.FavoriteItemsAllRepository;

import app.api.TorsaLorRepository;
import app.review.ReviewDisposer;
import app.shop.data.ShopRepository;

import app.navigation.AppNavigator;
import app.core.ScreenMetrics;
import config.EnvironmentConfig;
import app.notify.ToolbarController;

import in.thebase.base.api.ApiErrorHandler;
import in.thebase.base.api.BaseClient;

public final class ShopFragmentInjector {

    public static void setErrorHandler(ShopDetailFragment instance, ApiErrorHandler ApiErrorHandler) {
        instance.apiErrorHandler = ApiErrorHandler;
    }

    /**
     * The EnvironmentConfig is stored in environmentConfig.
     */
    public static void setShopUrlProvider(ShopDetailFragment instance, EnvironmentConfig EnvironmentConfig) {
        instance.environmentConfig = EnvironmentConfig;
    }

    public static void setClient(ShopDetailFragment instance, BaseClient BaseClient) {
        instance.baseClient = BaseClient;
    }

    public static void setInsets(ShopDetailFragment instance, ScreenMetrics ScreenMetrics) {
        instance.insets = ScreenMetrics;
    }

    public static void setAnalytics(ShopDetailFragment instance, AnalyticsManager AnalyticsManager) {
        instance.analyticsManager = AnalyticsManager;
    }

    public static void setRouter(ShopDetailFragment instance, FavoriteItemsAllRepository FavoriteItemsAllRepository) {
        instance.router = FavoriteItemsAllRepository;
    }

    /**
     * userSession holds a TorsaLorRepository, and followManager below holds a ShopRepository.
     */
    public static void setUserSession(ShopDetailFragment instance, TorsaLorRepository TorsaLorRepository) {
        instance.userSession = TorsaLorRepository;
    }

    /**
     * Going by the code, the ShopRepository is written to appSettings; no field named
     * followManager is set here.
     */
    public static void setFollowManager(ShopDetailFragment instance, ShopRepository ShopRepository) {
        instance.appSettings = ShopRepository;
    }

    /**
     * Fully qualified because the imported AppNavigator is the app.navigation type.
     */
    public static void setShopActions(ShopDetailFragment instance, app.navigation3.AppNavigator ItemEventHandler) {
        instance.shopActions = ItemEventHandler;
    }

    public static void setLocationProvider(ShopDetailFragment instance, AppNavigator AppNavigator) {
        instance.locationProvider = AppNavigator;
    }

    public static void setItemRepository(ShopDetailFragment instance, ReviewDisposer ReviewDisposer) {
        instance.itemRepository = ReviewDisposer;
    }

    /**
     * The field tracker receives a ShopInfoModel.
     */
    public static void setTracker(ShopDetailFragment instance, ShopInfoModel ShopInfoModel) {
        instance.tracker = ShopInfoModel;
    }

    public static void setToolbarHelper(ShopDetailFragment instance, ToolbarController ToolbarController) {
        instance.toolbarHelper = ToolbarController;
    }
}
