/*
 * Supplies a RemoteConfigVersionUseCase from a RemoteConfigVersionRepository and a FlagRepository
 * through AppModule.provideRemoteConfigSettings. It joins two chains in this package: the
 * repository type comes out of RemoteConfigVersionRepositoryFactory and the FlagRepository type
 * out of FlagRepositoryFactory. Both providers are held from construction and resolved in get(),
 * which defers to the static provide.
 */
package app.di2;

import app.domain.RemoteConfigVersionUseCase;
import in.thebase.base.infra.repository.FlagRepository;
import in.thebase.base.infra.repository.RemoteConfigVersionRepository;

public final class RemoteConfigVersionUseCaseFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<RemoteConfigVersionRepository> remoteConfigVersionRepositoryProvider;

  private final javax.inject.Provider<FlagRepository> flagRepositoryProvider;

  public RemoteConfigVersionUseCaseFactory(AppModule module,
      javax.inject.Provider<RemoteConfigVersionRepository> remoteConfigVersionRepositoryProvider,
      javax.inject.Provider<FlagRepository> flagRepositoryProvider) {
    this.module = module;
    this.remoteConfigVersionRepositoryProvider = remoteConfigVersionRepositoryProvider;
    this.flagRepositoryProvider = flagRepositoryProvider;
  }

  public static RemoteConfigVersionUseCaseFactory create(AppModule module,
      javax.inject.Provider<RemoteConfigVersionRepository> remoteConfigVersionRepositoryProvider,
      javax.inject.Provider<FlagRepository> flagRepositoryProvider) {
    return new RemoteConfigVersionUseCaseFactory(module, remoteConfigVersionRepositoryProvider, flagRepositoryProvider);
  }

  /**
   * Callers that already hold both repositories can call this directly and bypass the providers.
   */
  public static RemoteConfigVersionUseCase provide(AppModule module,
      RemoteConfigVersionRepository remoteConfigVersionRepository,
      FlagRepository flagRepository) {
    return di.runtime.Preconditions.checkProvidesNotNull(module.provideRemoteConfigSettings(remoteConfigVersionRepository, flagRepository));
  }

  @Override
  public RemoteConfigVersionUseCase get() {
    // Version repository first, flag repository second; if resolving the first throws, the second
    // provider is never called.
    return provide(module, remoteConfigVersionRepositoryProvider.get(), flagRepositoryProvider.get());
  }
}
