/*
 * Static setters that each assign one collaborator straight into a package-visible field of
 * AccountSettingsFragment, with no checks and no required call order; the field each method sets
 * follows from its parameter type, not its name.
 */
package app.inject.members;

import app.navigation3.AppNavigator;

import in.thebase.base.contents.settings.AccountSettingsFragment;

public final class SettingsFragmentInjector {
  public static void injectTracker(AccountSettingsFragment instance, AppNavigator navigation) {
    instance.navigation = navigation;
  }


  public static void injectPaymentSessionStore(AccountSettingsFragment instance, app.deeplink.AutoBackupState paySessionIdHelper) {
    instance.paySessionIdHelper = paySessionIdHelper;
  }


  public static void injectAnalytics(AccountSettingsFragment instance, app.account.SignOutRepository repository) {
    instance.repository = repository;
  }
}
