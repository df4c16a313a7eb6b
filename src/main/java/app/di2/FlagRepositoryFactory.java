/*
 * Builds a FlagRepository from a RemoteConfigFetcher with
 * AppModule.provideRemoteConfigSettingRepository. The fetcher provider is held from construction
 * and resolved inside get(), which then calls the static provide; nothing is memoised between
 * calls. The FlagRepository type produced here is the second input to
 * RemoteConfigVersionUseCaseFactory.
 */
package app.di2;

import app.config2.RemoteConfigFetcher;
import in.thebase.base.infra.repository.FlagRepository;

public final class FlagRepositoryFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<RemoteConfigFetcher> remoteConfigFetcherProvider;

  public FlagRepositoryFactory(AppModule module, javax.inject.Provider<RemoteConfigFetcher> remoteConfigFetcherProvider) {
    this.module = module;
    this.remoteConfigFetcherProvider = remoteConfigFetcherProvider;
  }

  public static FlagRepositoryFactory create(AppModule module,
      javax.inject.Provider<RemoteConfigFetcher> remoteConfigFetcherProvider) {
    return new FlagRepositoryFactory(module, remoteConfigFetcherProvider);
  }

  public static FlagRepository provide(AppModule module,
      RemoteConfigFetcher remoteConfigFetcher) {
    return di.runtime.Preconditions.checkProvidesNotNull(module.provideRemoteConfigSettingRepository(remoteConfigFetcher));
  }

  @Override
  public FlagRepository get() {
    return provide(module, remoteConfigFetcherProvider.get());
  }
}
