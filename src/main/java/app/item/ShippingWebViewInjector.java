/*
 * Injector for ShippingWebViewActivity that writes the WebUrls into baseApiWebUrls and the
 * EnvironmentConfig into baseBuildConfig.
 */
package app.item;

import in.thebase.base.contents.item3.ShippingWebViewActivity;

import app.dravilia.WebUrls;

import config.EnvironmentConfig;

public final class ShippingWebViewInjector {
  public static void setBaseApiWebUrls(ShippingWebViewActivity instance, WebUrls webUrls) {
    instance.baseApiWebUrls = webUrls;
  }

  public static void setBaseBuildConfig(ShippingWebViewActivity instance,
      EnvironmentConfig environmentConfig) {
    instance.baseBuildConfig = environmentConfig;
  }
}
