/*
 * Static setters that assign the build configuration and the navigator into package-visible fields
 * of AppAboutFragment, in any order.
 */
package app.inject.members;

import app.navigation3.AppNavigator;

import config.EnvironmentConfig;

import in.thebase.base.contents.settings.AppAboutFragment;

public final class SettingsInjector {
  public static void setBaseBuildConfig(AppAboutFragment instance, EnvironmentConfig config) {
    instance.baseBuildConfig = config;
  }


  public static void setNavigation(AppAboutFragment instance, AppNavigator navigator) {
    instance.navigation = navigator;
  }
}
