/*
 * Produces a RemoteConfigFetcher by handing the FirebaseRemoteConfig from its provider to the
 * module's provideRemoteConfigStore, then passing the result through Preconditions.checkNotNull.
 * The same FirebaseRemoteConfig type is also an input of RemoteConfigValuesFactory.
 */
package app.di2;

import app.config2.RemoteConfigFetcher;
import app.inject.provider.Factory;
import app.inject.provider.Preconditions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import javax.inject.Provider;

public final class RemoteConfigFetcherFactory implements Factory<RemoteConfigFetcher> {
  private final AppModule module;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public RemoteConfigFetcherFactory(AppModule module,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * The remote config object is requested on every call, so the factory itself never holds one.
   */
  @Override
  public RemoteConfigFetcher get() {
    return provideRemoteConfigFetcher(module, remoteConfigProvider.get());
  }

  public static RemoteConfigFetcherFactory create(AppModule module,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new RemoteConfigFetcherFactory(module, remoteConfigProvider);
  }

  public static RemoteConfigFetcher provideRemoteConfigFetcher(AppModule instance,
      FirebaseRemoteConfig arg0) {
    return Preconditions.checkNotNull(instance.provideRemoteConfigStore(arg0));
  }
}
