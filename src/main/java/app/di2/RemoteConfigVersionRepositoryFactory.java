/*
 * Combines a RemoteConfigVersionDataStore and a FirebaseAuthRepository into a
 * RemoteConfigVersionRepository through AppModule.provideRemoteConfigVersionRepository. It sits in
 * the middle of a chain whose types match across this package: the data store is the type
 * RemoteConfigVersionDataStoreFactory produces, and the repository is consumed by
 * RemoteConfigVersionUseCaseFactory. get() resolves both providers and delegates to the static
 * provide; nothing is cached.
 */
package app.di2;

import app.remoteconfig.RemoteConfigVersionDataStore;
import app.repository.FirebaseAuthRepository;
import in.thebase.base.infra.repository.RemoteConfigVersionRepository;

public final class RemoteConfigVersionRepositoryFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<RemoteConfigVersionDataStore> remoteConfigVersionDataStoreProvider;

  private final javax.inject.Provider<FirebaseAuthRepository> firebaseAuthRepositoryProvider;

  public RemoteConfigVersionRepositoryFactory(AppModule module,
      javax.inject.Provider<RemoteConfigVersionDataStore> remoteConfigVersionDataStoreProvider,
      javax.inject.Provider<FirebaseAuthRepository> firebaseAuthRepositoryProvider) {
    this.module = module;
    this.remoteConfigVersionDataStoreProvider = remoteConfigVersionDataStoreProvider;
    this.firebaseAuthRepositoryProvider = firebaseAuthRepositoryProvider;
  }

  public static RemoteConfigVersionRepositoryFactory create(AppModule module,
      javax.inject.Provider<RemoteConfigVersionDataStore> remoteConfigVersionDataStoreProvider,
      javax.inject.Provider<FirebaseAuthRepository> firebaseAuthRepositoryProvider) {
    return new RemoteConfigVersionRepositoryFactory(module, remoteConfigVersionDataStoreProvider, firebaseAuthRepositoryProvider);
  }

  public static RemoteConfigVersionRepository provide(AppModule module,
      RemoteConfigVersionDataStore remoteConfigVersionDataStore,
      FirebaseAuthRepository firebaseAuthRepository) {
    return di.runtime.Preconditions.checkProvidesNotNull(module.provideRemoteConfigVersionRepository(remoteConfigVersionDataStore, firebaseAuthRepository));
  }

  @Override
  public RemoteConfigVersionRepository get() {
    // The data store is requested before the auth repository; Java evaluates the arguments left to
    // right, so an exception from the first provider skips the second and the module call.
    return provide(module, remoteConfigVersionDataStoreProvider.get(), firebaseAuthRepositoryProvider.get());
  }
}
