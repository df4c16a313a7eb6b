/*
 * Creates RemoteConfigValues from a FirebaseRemoteConfig and an Android Context, each taken from
 * its own provider, through the module's provideRemoteConfigDataStore and then
 * Preconditions.checkNotNull. Its output type is the first input type of
 * RemoteConfigRepositoryFactory.
 */
package app.di2;

import android.content.Context;
import app.config2.RemoteConfigValues;
import app.inject.provider.Factory;
import app.inject.provider.Preconditions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import javax.inject.Provider;

public final class RemoteConfigValuesFactory implements Factory<RemoteConfigValues> {
  private final AppModule module;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<Context> contextProvider;

  public RemoteConfigValuesFactory(AppModule module,
      Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * The FirebaseRemoteConfig provider is queried before the Context provider; if the first throws,
   * no Context is requested.
   */
  @Override
  public RemoteConfigValues get() {
    return provideRemoteConfigValues(module, remoteConfigProvider.get(), contextProvider.get());
  }

  public static RemoteConfigValuesFactory create(AppModule module,
      Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<Context> contextProvider) {
    return new RemoteConfigValuesFactory(module, remoteConfigProvider, contextProvider);
  }

  /**
   * arg0 and arg1 go to the module in the same order; instance must be non-null because it is
   * dereferenced.
   */
  public static RemoteConfigValues provideRemoteConfigValues(AppModule instance,
      FirebaseRemoteConfig arg0, Context arg1) {
    return Preconditions.checkNotNull(instance.provideRemoteConfigDataStore(arg0, arg1));
  }
}
