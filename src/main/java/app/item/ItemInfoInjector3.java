/*
 * Injector for ItemInfoActivity3 that sets, by direct field writes, its shareHelper (a
 * NotificationPrefs), its build config and its app.navigation3 AppNavigator.
 */
package app.item;

import in.thebase.base.contents.item3.ItemInfoActivity3;

import app.navigation3.AppNavigator;

import app.prefs.NotificationPrefs;

import config.EnvironmentConfig;

public final class ItemInfoInjector3 {
  public static void setShareHelper(ItemInfoActivity3 instance, NotificationPrefs shareHelper) {
    instance.shareHelper = shareHelper;
  }

  public static void setBaseBuildConfig(ItemInfoActivity3 instance,
      EnvironmentConfig environmentConfig) {
    instance.baseBuildConfig = environmentConfig;
  }

  public static void setNavigation(ItemInfoActivity3 instance,
      AppNavigator navigation) {
    instance.navigation = navigation;
  }
}
