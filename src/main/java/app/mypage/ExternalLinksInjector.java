/*
 * Static setters that assign the navigator and the remote config repository into package-visible
 * fields of ExternalLinksFragment, with no checks or required order.
 */
package app.mypage;

import app.navigation3.AppNavigator;

import in.thebase.base.infra.repository.RemoteConfigRepository;
import in.thebase.base.others.ExternalLinksFragment;

public final class ExternalLinksInjector {
  public static void setTracker(ExternalLinksFragment instance, AppNavigator navigation) {
    instance.navigation = navigation;
  }


  public static void setLinkRepository(ExternalLinksFragment instance, RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }
}
