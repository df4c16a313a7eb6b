/*
 * Combines an API data store and a cache data store into an ErrorCodeMapperRepository through
 * AppModule.provideErrorCodeMapperRepository. Both stores come from providers held since
 * construction; get() resolves them and hands them to the static provide, the only place the
 * module is called. The cache store type is the one ErrorCodeMapperCacheDataStoreFactory produces,
 * and the repository made here is the type ErrorCodeMapperUseCaseFactory consumes, so this factory
 * sits between them.
 */
package app.di2;

import app.checkout.ErrorCodeMapperApiDataStore;
import app.checkout.ErrorCodeMapperCacheDataStore;
import app.checkout.ErrorCodeMapperRepository;

public final class ErrorCodeMapperRepositoryFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<ErrorCodeMapperApiDataStore> errorCodeMapperApiDataStoreProvider;

  private final javax.inject.Provider<ErrorCodeMapperCacheDataStore> errorCodeMapperCacheDataStoreProvider;

  public ErrorCodeMapperRepositoryFactory(AppModule module,
      javax.inject.Provider<ErrorCodeMapperApiDataStore> errorCodeMapperApiDataStoreProvider,
      javax.inject.Provider<ErrorCodeMapperCacheDataStore> errorCodeMapperCacheDataStoreProvider) {
    this.module = module;
    this.errorCodeMapperApiDataStoreProvider = errorCodeMapperApiDataStoreProvider;
    this.errorCodeMapperCacheDataStoreProvider = errorCodeMapperCacheDataStoreProvider;
  }

  public static ErrorCodeMapperRepositoryFactory create(AppModule module,
      javax.inject.Provider<ErrorCodeMapperApiDataStore> errorCodeMapperApiDataStoreProvider,
      javax.inject.Provider<ErrorCodeMapperCacheDataStore> errorCodeMapperCacheDataStoreProvider) {
    return new ErrorCodeMapperRepositoryFactory(module, errorCodeMapperApiDataStoreProvider, errorCodeMapperCacheDataStoreProvider);
  }

  public static ErrorCodeMapperRepository provide(AppModule module,
      ErrorCodeMapperApiDataStore errorCodeMapperApiDataStore,
      ErrorCodeMapperCacheDataStore errorCodeMapperCacheDataStore) {
    return di.runtime.Preconditions.checkProvidesNotNull(module.provideErrorCodeMapperRepository(errorCodeMapperApiDataStore, errorCodeMapperCacheDataStore));
  }

  @Override
  public ErrorCodeMapperRepository get() {
    // The API data store is requested before the cache data store, following Java's left-to-right
    // argument evaluation; a failure in the first leaves the second unrequested and skips the
    // module call.
    return provide(module, errorCodeMapperApiDataStoreProvider.get(), errorCodeMapperCacheDataStoreProvider.get());
  }
}
