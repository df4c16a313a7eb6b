/*
 * Static setters that each assign one collaborator directly into a package-visible field of
 * AccountMenuFragment, with no checks and no required order; each method's target field follows
 * from its parameter type, not its name.
 */
package app.mypage;

import android.content.Intent;

import analytics.AnalyticsManager;

import app.bnpl.BnplUsageRepository;
import app.navigation3.AppNavigator;

import config.BuildEnvironment;

import in.thebase.base.infra.repository.RemoteConfigRepository;

public final class ScreenInjector {
  /**
   * Stores the BNPL usage repository.
   */
  public static void setAppCallback(AccountMenuFragment instance, BnplUsageRepository bnplUsageRepository) {
    instance.bnplUsageRepository = bnplUsageRepository;
  }

  /**
   * Stores the build environment in the field named debugMenuEnable.
   */
  public static void setResultHandler(AccountMenuFragment instance, BuildEnvironment debugMenuEnable) {
    instance.debugMenuEnable = debugMenuEnable;
  }


  /**
   * Stores the analytics manager, not a navigator.
   */
  public static void setNavigator(AccountMenuFragment instance, AnalyticsManager faClient) {
    instance.faClient = faClient;
  }


  /**
   * Stores the navigator in the navigation field.
   */
  public static void setActionTracker(AccountMenuFragment instance, AppNavigator navigation) {
    instance.navigation = navigation;
  }


  public static void setPaymentSessionStore(AccountMenuFragment instance, app.deeplink.AutoBackupState paySessionIdHelper) {
    instance.paySessionIdHelper = paySessionIdHelper;
  }


  public static void setLinkRepository(AccountMenuFragment instance, RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }


  /**
   * Stores an Intent built elsewhere; this class only keeps the reference on the fragment.
   */
  public static void setIntent(AccountMenuFragment instance, Intent showkaseIntent) {
    instance.showkaseIntent = showkaseIntent;
  }


  /**
   * Stores the unread room count use case.
   */
  public static void setErrorHandler(AccountMenuFragment instance, app.domain.UnreadRoomCountUseCase unReadMessageRoomCountsUseCase) {
    instance.unReadMessageRoomCountsUseCase = unReadMessageRoomCountsUseCase;
  }
}
