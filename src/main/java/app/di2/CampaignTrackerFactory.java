/*
 * Creates a CampaignTracker from the AppPrefs its provider supplies, through the module's
 * provideAppSettingsPreferences, and passes the result through Preconditions.checkNotNull.
 */
package app.di2;

import analytics.CampaignTracker;
import app.inject.provider.Factory;
import app.inject.provider.Preconditions;
import javax.inject.Provider;
import prefs.AppPrefs;

public final class CampaignTrackerFactory implements Factory<CampaignTracker> {
  private final AppModule module;

  private final Provider<AppPrefs> argProvider;

  public CampaignTrackerFactory(AppModule module, Provider<AppPrefs> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  /**
   * Every call asks the provider for AppPrefs and invokes the module anew; whether the same object
   * comes back depends on the provider and the module.
   */
  @Override
  public CampaignTracker get() {
    return provideCampaignTracker(module, argProvider.get());
  }

  public static CampaignTrackerFactory create(AppModule module, Provider<AppPrefs> argProvider) {
    return new CampaignTrackerFactory(module, argProvider);
  }

  public static CampaignTracker provideCampaignTracker(AppModule instance, AppPrefs arg) {
    return Preconditions.checkNotNull(instance.provideAppSettingsPreferences(arg));
  }
}
