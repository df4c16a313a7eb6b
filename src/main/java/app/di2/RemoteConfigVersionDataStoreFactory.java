/*
 * Derives a RemoteConfigVersionDataStore from the EnvironmentConfig using
 * AppModule.provideRemoteConfigVersionStore. get() pulls the EnvironmentConfig from its provider
 * and forwards it to the static provide. The data store type made here is the first input of
 * RemoteConfigVersionRepositoryFactory, and the EnvironmentConfig type it consumes is what
 * EnvironmentConfigFactory supplies.
 */
package app.di2;

import app.remoteconfig.RemoteConfigVersionDataStore;
import config.EnvironmentConfig;

public final class RemoteConfigVersionDataStoreFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<EnvironmentConfig> environmentConfigProvider;

  public RemoteConfigVersionDataStoreFactory(AppModule module, javax.inject.Provider<EnvironmentConfig> environmentConfigProvider) {
    this.module = module;
    this.environmentConfigProvider = environmentConfigProvider;
  }

  public static RemoteConfigVersionDataStoreFactory create(AppModule module,
      javax.inject.Provider<EnvironmentConfig> environmentConfigProvider) {
    return new RemoteConfigVersionDataStoreFactory(module, environmentConfigProvider);
  }

  public static RemoteConfigVersionDataStore provide(AppModule module,
      EnvironmentConfig environmentConfig) {
    return di.runtime.Preconditions.checkProvidesNotNull(module.provideRemoteConfigVersionStore(environmentConfig));
  }

  @Override
  public RemoteConfigVersionDataStore get() {
    return provide(module, environmentConfigProvider.get());
  }
}
