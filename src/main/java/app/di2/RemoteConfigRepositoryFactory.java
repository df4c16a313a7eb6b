/*
 * Builds a RemoteConfigRepository from RemoteConfigValues and a Gson, each drawn from its own
 * provider, through the module's provideRemoteConfigRepository. Its RemoteConfigValues input is
 * the output type of RemoteConfigValuesFactory. The types therefore chain from
 * FirebaseRemoteConfig and Context to RemoteConfigValues, and then to this repository.
 */
package app.di2;

import app.inject.provider.Factory;
import app.inject.provider.Preconditions;
import com.google.gson.Gson;
import in.thebase.base.infra.repository.RemoteConfigRepository;
import app.config2.RemoteConfigValues;
import javax.inject.Provider;

public final class RemoteConfigRepositoryFactory implements Factory<RemoteConfigRepository> {
  private final AppModule module;

  private final Provider<RemoteConfigValues> firstProvider;

  private final Provider<Gson> gsonProvider;

  public RemoteConfigRepositoryFactory(AppModule module, Provider<RemoteConfigValues> firstProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * RemoteConfigValues is read before Gson, and the module runs only after both providers have
   * returned.
   */
  @Override
  public RemoteConfigRepository get() {
    return provideRemoteConfigRepository(module, firstProvider.get(), gsonProvider.get());
  }

  public static RemoteConfigRepositoryFactory create(AppModule module,
      Provider<RemoteConfigValues> firstProvider, Provider<Gson> gsonProvider) {
    return new RemoteConfigRepositoryFactory(module, firstProvider, gsonProvider);
  }

  public static RemoteConfigRepository provideRemoteConfigRepository(AppModule instance,
      RemoteConfigValues arg1, Gson arg2) {
    return Preconditions.checkNotNull(instance.provideRemoteConfigRepository(arg1, arg2));
  }
}
