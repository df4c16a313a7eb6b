/*
 * Static setters that each write one given object straight into one field of a
 * ShopCategoryActivity and do nothing else. Each is independent, so they can run in any order. The
 * field names differ from the parameter types.
 */
package shop3;

import in.thebase.base.contents.shop2.ShopCategoryActivity;

import app.core.ScreenMetrics;
import app.navigation3.AppNavigator;
import config.EnvironmentConfig;

public final class ShopCategoryActivityInjector {

    public static void injectBaseBuildConfig(ShopCategoryActivity instance, EnvironmentConfig EnvironmentConfig) {
        instance.baseBuildConfig = EnvironmentConfig;
    }

    public static void injectDeviceStatusManager(ShopCategoryActivity instance, ScreenMetrics ScreenMetrics) {
        instance.deviceStatusManager = ScreenMetrics;
    }

    public static void injectNavigation(ShopCategoryActivity instance, AppNavigator ItemEventHandler) {
        instance.navigation = ItemEventHandler;
    }
}
