/*
 * Injector for SafetyActivity that writes three collaborators straight into its fields: the
 * WebUrls as baseApiWebUrls, a DeepLinkHandler as legacyNavigationHelper, and the build config.
 */
package app.item;

import in.thebase.base.contents.item3.SafetyActivity;

import app.dravilia.WebUrls;

import config.EnvironmentConfig;

import app.deeplink.DeepLinkHandler;

public final class SafetyActivityInjector {
  public static void setBaseApiWebUrls(SafetyActivity instance, WebUrls webUrls) {
    instance.baseApiWebUrls = webUrls;
  }

  public static void setLegacyNavigationHelper(SafetyActivity instance,
      DeepLinkHandler legacyNavigationHelper) {
    instance.legacyNavigationHelper = legacyNavigationHelper;
  }

  public static void setBaseBuildConfig(SafetyActivity instance,
      EnvironmentConfig environmentConfig) {
    instance.baseBuildConfig = environmentConfig;
  }
}
