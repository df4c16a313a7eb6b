/*
 * Produces WebUrls by passing EnvironmentConfig, AppPrefs, BuildEnvironment, RemoteConfigValues
 * and RemoteConfigRepository to AppModule.provideApiWebUrls. Each input is held as a provider from
 * construction, and get() resolves all five before calling the static provide, which makes the
 * single module call. Several of these types also feed other factories here: EnvironmentConfig and
 * AppPrefs reach AnalyticsManagerFactory, and RemoteConfigRepository reaches
 * AnalyticsLoggerFactory. The factory keeps no WebUrls between calls.
 */
package app.di2;

import app.config2.RemoteConfigValues;
import app.dravilia.WebUrls;
import config.BuildEnvironment;
import config.EnvironmentConfig;
import in.thebase.base.infra.repository.RemoteConfigRepository;
import prefs.AppPrefs;

public final class WebUrlsFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<EnvironmentConfig> environmentConfigProvider;

  private final javax.inject.Provider<AppPrefs> appPrefsProvider;

  private final javax.inject.Provider<BuildEnvironment> buildEnvironmentProvider;

  private final javax.inject.Provider<RemoteConfigValues> remoteConfigValuesProvider;

  private final javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public WebUrlsFactory(AppModule module, javax.inject.Provider<EnvironmentConfig> environmentConfigProvider,
      javax.inject.Provider<AppPrefs> appPrefsProvider, javax.inject.Provider<BuildEnvironment> buildEnvironmentProvider,
      javax.inject.Provider<RemoteConfigValues> remoteConfigValuesProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.module = module;
    this.environmentConfigProvider = environmentConfigProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.buildEnvironmentProvider = buildEnvironmentProvider;
    this.remoteConfigValuesProvider = remoteConfigValuesProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  public static WebUrlsFactory create(AppModule module,
      javax.inject.Provider<EnvironmentConfig> environmentConfigProvider, javax.inject.Provider<AppPrefs> appPrefsProvider,
      javax.inject.Provider<BuildEnvironment> buildEnvironmentProvider, javax.inject.Provider<RemoteConfigValues> remoteConfigValuesProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new WebUrlsFactory(module, environmentConfigProvider, appPrefsProvider, buildEnvironmentProvider, remoteConfigValuesProvider, remoteConfigRepositoryProvider);
  }

  /**
   * Static and provider-free, so a caller holding all five values can build WebUrls directly; the
   * argument order must match provideApiWebUrls because values are forwarded positionally.
   */
  public static WebUrls provide(AppModule module, EnvironmentConfig environmentConfig,
      AppPrefs appPrefs, BuildEnvironment buildEnvironment, RemoteConfigValues remoteConfigValues,
      RemoteConfigRepository remoteConfigRepository) {
    return di.runtime.Preconditions.checkProvidesNotNull(module.provideApiWebUrls(environmentConfig, appPrefs, buildEnvironment, remoteConfigValues, remoteConfigRepository));
  }

  @Override
  public WebUrls get() {
    // Resolution order is EnvironmentConfig, AppPrefs, BuildEnvironment, RemoteConfigValues, then
    // RemoteConfigRepository; an exception from one leaves the rest unrequested and skips the
    // module call.
    return provide(module, environmentConfigProvider.get(), appPrefsProvider.get(), buildEnvironmentProvider.get(), remoteConfigValuesProvider.get(), remoteConfigRepositoryProvider.get());
  }
}
