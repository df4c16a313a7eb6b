/*
 * Injector for ItemInfoFragment. Each static setter writes one collaborator straight into one
 * field of the fragment, with no checks. Setter names do not follow the fields, so go by the
 * assignment: for example, setTracker fills itemApi and setRouter fills statusManager.
 */
package app.item;

import in.thebase.base.api.ApiErrorHandler;
import in.thebase.base.api.BaseClient;
import in.thebase.base.contents.item3.ItemInfoFragment;
import in.thebase.base.infra.repository.RemoteConfigRepository;

import analytics.AnalyticsManager;

import app.cart.ItemInfoViewModel;
import app.deeplink.AutoBackupState;
import app.history.HistoryItemsRepository;
import app.navigation.AppNavigator;
import app.notify.ItemFlagStore;
import app.notify.SessionHelper;

import app.prefs.NotificationPrefs;

import favorite.FavoriteItemsAllRepository;

import prefs.AppPrefs;

public final class ItemInfoInjector {
  public static void setTracker(ItemInfoFragment instance,
      NotificationPrefs analyticsTracker) {
    instance.itemApi = analyticsTracker;
  }

  /**
   * The AnalyticsManager goes into imageLoader.
   */
  public static void setBannerStore(ItemInfoFragment instance,
      AnalyticsManager imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The HistoryItemsRepository goes into historyItemsRepository, whatever the setter name
   * suggests.
   */
  public static void setItemStore(ItemInfoFragment instance,
      HistoryItemsRepository historyItemsRepository) {
    instance.historyItemsRepository = historyItemsRepository;
  }

  /**
   * Fills navigator with an app.navigation AppNavigator.
   */
  public static void setShopStore(ItemInfoFragment instance,
      AppNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * AppPrefs goes into prefManager.
   */
  public static void setLoader(ItemInfoFragment instance,
      AppPrefs prefManager) {
    instance.prefManager = prefManager;
  }

  public static void setRouter(ItemInfoFragment instance,
      SessionHelper statusManager) {
    instance.statusManager = statusManager;
  }

  /**
   * The ItemInfoViewModel factory goes into viewModelFactory.
   */
  public static void setListener(ItemInfoFragment instance,
      ItemInfoViewModel.ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * AutoBackupState goes into cecManager.
   */
  public static void setSyncStore(ItemInfoFragment instance,
      AutoBackupState presenter) {
    instance.cecManager = presenter;
  }

  /**
   * ItemFlagStore goes into favManager, and the next setter stores the FavoriteItemsAllRepository
   * as favRepository.
   */
  public static void setCartStore(ItemInfoFragment instance,
      ItemFlagStore favManager) {
    instance.favManager = favManager;
  }

  public static void setPaymentClient(ItemInfoFragment instance,
      FavoriteItemsAllRepository favRepository) {
    instance.favRepository = favRepository;
  }

  /**
   * This setter and the two after it store BaseClient, ApiErrorHandler and RemoteConfigRepository
   * in baseClient, apiErrorHandler and remoteConfigRepository.
   */
  public static void setApiClient(ItemInfoFragment instance,
      BaseClient baseClient) {
    instance.baseClient = baseClient;
  }

  public static void setErrorHandler(ItemInfoFragment instance,
      ApiErrorHandler apiErrorHandler) {
    instance.apiErrorHandler = apiErrorHandler;
  }

  public static void setRepository(ItemInfoFragment instance,
      RemoteConfigRepository shopRepository) {
    instance.remoteConfigRepository = shopRepository;
  }
}
