/*
 * Offers only a static method: the tracker is the module's provideAppConfigStore result for the
 * given EnvironmentConfig, passed through Preconditions.checkNotNull.
 */
package app.di2;

import app.deeplink.AppsFlyerTracker;
import app.inject.provider.Preconditions;
import config.EnvironmentConfig;

public final class AppsFlyerTrackerFactory {

  public static AppsFlyerTracker provideAppsFlyerTracker(AppModule module,
      EnvironmentConfig environmentConfig) {

    return Preconditions.checkNotNull(
        module.provideAppConfigStore(environmentConfig)
    );
  }
}
