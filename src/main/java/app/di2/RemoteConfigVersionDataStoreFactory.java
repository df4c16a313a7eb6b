package app.di2;

import app.remoteconfig.RemoteConfigVersionDataStore;
import config.EnvironmentConfig;

/**
 * Supplies RemoteConfigVersionDataStore via AppModule.provideRemoteConfigVersionStore, whose only
 * input is EnvironmentConfig.
 */
public final class RemoteConfigVersionDataStoreFactory implements rf.c_2 {
  private final AppModule module;

  private final yp.a_2<EnvironmentConfig> environmentConfigProvider;

  public RemoteConfigVersionDataStoreFactory(AppModule module, yp.a_2<EnvironmentConfig> environmentConfigProvider) {
    this.module = module;
    this.environmentConfigProvider = environmentConfigProvider;
  }

  public static RemoteConfigVersionDataStoreFactory create(AppModule module,
      yp.a_2<EnvironmentConfig> environmentConfigProvider) {
    return new RemoteConfigVersionDataStoreFactory(module, environmentConfigProvider);
  }

  public static RemoteConfigVersionDataStore provide(AppModule module,
      EnvironmentConfig environmentConfig) {
    return rf.b_2.e(module.provideRemoteConfigVersionStore(environmentConfig));
  }

  @Override
  public RemoteConfigVersionDataStore get() {
    // EnvironmentConfig is requested on every call, so the module sees whatever that provider
    // returns at that moment.
    return provide(module, environmentConfigProvider.get());
  }
}
