package app.di2;

import app.config2.RemoteConfigFetcher;
import in.thebase.base.infra.repository.FlagRepository;

/**
 * Supplies FlagRepository from AppModule.provideRemoteConfigSettingRepository, which takes the
 * RemoteConfigFetcher as its single input.
 */
public final class FlagRepositoryFactory implements rf.c_2 {
  private final AppModule module;

  private final yp.a_2<RemoteConfigFetcher> remoteConfigFetcherProvider;

  public FlagRepositoryFactory(AppModule module, yp.a_2<RemoteConfigFetcher> remoteConfigFetcherProvider) {
    this.module = module;
    this.remoteConfigFetcherProvider = remoteConfigFetcherProvider;
  }

  public static FlagRepositoryFactory create(AppModule module,
      yp.a_2<RemoteConfigFetcher> remoteConfigFetcherProvider) {
    return new FlagRepositoryFactory(module, remoteConfigFetcherProvider);
  }

  public static FlagRepository provide(AppModule module,
      RemoteConfigFetcher remoteConfigFetcher) {
    return rf.b_2.e(module.provideRemoteConfigSettingRepository(remoteConfigFetcher));
  }

  @Override
  public FlagRepository get() {
    // Each call re-reads the fetcher provider and calls the module again. No FlagRepository is
    // kept in this class.
    return provide(module, remoteConfigFetcherProvider.get());
  }
}
