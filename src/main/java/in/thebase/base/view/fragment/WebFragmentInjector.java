/*
 * Field-injection helpers for WebFragment, one static method per dependency. Each assigns one
 * package-private field directly with no checks, so a null argument leaves that field null. Since
 * every method writes a different field, the order of calls does not matter, but all must run
 * before WebFragment uses the fields. WebFragment reads appConfig straight after injectWebFragment
 * in onCreate, and reads disposables again in onDestroyView.
 */
package in.thebase.base.view.fragment;

import analytics.AnalyticsManager;

import com.google.gson.Gson;

import in.thebase.base.api.ApiErrorHandler;

import okhttp3.OkHttpClient;

import app.notify.ItemFlagStore;
import app.notify.NavigationHelper;

import app.deeplink.DeepLinkHandler;

import app.injection.CouponRepository;
import config.EnvironmentConfig;
import app.navigation3.AppNavigator;
import app.dravilia.WebUrls;

/**
 * Lives in WebFragment's package because the fields it writes are package-private or protected.
 */
public final class WebFragmentInjector {
  public static void injectErrorHandler(WebFragment instance, ApiErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectExternalLinkChecker(WebFragment instance, WebUrls externalLinkChecker) {
    instance.externalLinkChecker = externalLinkChecker;
  }

  public static void injectAppConfig(WebFragment instance, EnvironmentConfig appConfig) {
    instance.appConfig = appConfig;
  }

  /**
   * Must be set before a coupon link is handled or the view is destroyed, as both use this
   * container.
   */
  public static void injectDisposables(WebFragment instance, io.reactivex.disposables.CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectCouponRepository(WebFragment instance, CouponRepository couponRepository) {
    instance.couponRepository = couponRepository;
  }

  public static void injectAnalytics(WebFragment instance, AnalyticsManager analytics) {
    instance.analytics = analytics;
  }

  public static void injectItemFavoriteUseCase(WebFragment instance, ItemFlagStore itemFavoriteUseCase) {
    instance.itemFavoriteUseCase = itemFavoriteUseCase;
  }

  public static void injectShopFollowUseCase(WebFragment instance, NavigationHelper shopFollowUseCase) {
    instance.shopFollowUseCase = shopFollowUseCase;
  }

  public static void injectGson(WebFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectDeepLinkHandler(WebFragment instance, DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }

  public static void injectItemNavigator(WebFragment instance, AppNavigator itemNavigator) {
    instance.itemNavigator = itemNavigator;
  }

  public static void injectDialogHelper(WebFragment instance, app.navigation.AppNavigator dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  /**
   * This client performs the synchronous refetch of intercepted GET requests.
   */
  public static void injectHttpClient(WebFragment instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }
}
