/*
 * Injector for BnplBannerActivity. Each static setter writes one collaborator straight into a
 * field of the activity: remote config, the app.navigation3 AppNavigator and the build config.
 */
package app.item;

import in.thebase.base.contents.item3.BnplBannerActivity;
import in.thebase.base.infra.repository.RemoteConfigRepository;

import app.navigation3.AppNavigator;

import config.EnvironmentConfig;

public final class BnplBannerInjector {
  public static void setRemoteConfigRepository(BnplBannerActivity instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  public static void setNavigation(BnplBannerActivity instance,
      AppNavigator navigation) {
    instance.navigation = navigation;
  }

  public static void setBaseBuildConfig(BnplBannerActivity instance,
      EnvironmentConfig environmentConfig) {
    instance.baseBuildConfig = environmentConfig;
  }
}
