/*
 * Builds an OpenApiHelper from a PaySessionStore, AppPrefs, an EnvironmentConfig and a
 * DeviceInfo2. get() reads each of the four providers once and passes the values to
 * provideRepository, which delegates to graph.provideOpenApiHelper and routes the result through
 * Preconditions.checkNotNull. HomeRepositoryProvider takes OpenApiHelper as one of its inputs, so
 * this factory can feed it.
 */
package app.di2;

import app.bnpl.DeviceInfo2;
import app.bnpl.OpenApiHelper;
import config.EnvironmentConfig;
import dagger.internal.Factory;
import di.runtime.Preconditions;
import prefs.AppPrefs;
import prefs.PaySessionStore;

public final class CompositeRepositoryProvider implements Factory {
  private final AppModule graph;

  private final javax.inject.Provider<PaySessionStore> paySessionStoreProvider;

  private final javax.inject.Provider<AppPrefs> appPrefsProvider;

  private final javax.inject.Provider<EnvironmentConfig> environmentConfigProvider;

  private final javax.inject.Provider<DeviceInfo2> deviceInfoProvider;

  public CompositeRepositoryProvider(AppModule graph,
      javax.inject.Provider<PaySessionStore> paySessionStoreProvider, javax.inject.Provider<AppPrefs> appPrefsProvider,
      javax.inject.Provider<EnvironmentConfig> environmentConfigProvider, javax.inject.Provider<DeviceInfo2> deviceInfoProvider) {
    this.graph = graph;
    this.paySessionStoreProvider = paySessionStoreProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.environmentConfigProvider = environmentConfigProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public OpenApiHelper get() {
    // Argument order, and so call order, is session store, prefs, config, then device info;
    // ComposedServiceProvider instead puts AppPrefs first.
    return provideRepository(graph, paySessionStoreProvider.get(), appPrefsProvider.get(), environmentConfigProvider.get(), deviceInfoProvider.get());
  }

  public static CompositeRepositoryProvider create(AppModule graph,
      javax.inject.Provider<PaySessionStore> paySessionStoreProvider, javax.inject.Provider<AppPrefs> appPrefsProvider,
      javax.inject.Provider<EnvironmentConfig> environmentConfigProvider, javax.inject.Provider<DeviceInfo2> deviceInfoProvider) {
    return new CompositeRepositoryProvider(graph, paySessionStoreProvider, appPrefsProvider, environmentConfigProvider, deviceInfoProvider);
  }

  /**
   * Static form for callers that already hold all four values; it skips the providers entirely.
   */
  public static OpenApiHelper provideRepository(AppModule graph, PaySessionStore paySessionStore,
      AppPrefs appPrefs, EnvironmentConfig environmentConfig, DeviceInfo2 deviceInfo) {
    return Preconditions.checkNotNull(graph.provideOpenApiHelper(paySessionStore, appPrefs, environmentConfig, deviceInfo));
  }
}
