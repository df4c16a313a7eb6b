/*
 * Obtains an ErrorCodeMapperCacheDataStore from AppModule.provideErrorCodeCacheStore, which takes
 * no arguments. Since this class caches nothing, whether repeated get() calls share one store is
 * decided by the module method, not here.
 */
package app.di2;

import app.checkout.ErrorCodeMapperCacheDataStore;

public final class ErrorCodeMapperCacheDataStoreFactory implements dagger.internal.Factory {
  private final AppModule module;

  public ErrorCodeMapperCacheDataStoreFactory(AppModule module) {
    this.module = module;
  }

  public static ErrorCodeMapperCacheDataStoreFactory create(AppModule module) {
    return new ErrorCodeMapperCacheDataStoreFactory(module);
  }

  public static ErrorCodeMapperCacheDataStore provide(AppModule module) {
    return di.runtime.Preconditions.checkProvidesNotNull(module.provideErrorCodeCacheStore());
  }

  @Override
  public ErrorCodeMapperCacheDataStore get() {
    return provide(module);
  }
}
