/*
 * Creates a BaseApiService from a Retrofit instance via AppModule.provideBaseApiService. get()
 * pulls the Retrofit from its provider and forwards it to the static provide, so each get()
 * triggers a new module call; no service is held here.
 */
package app.di2;

import in.thebase.base.api.BaseApiService;
import retrofit2.Retrofit;

public final class BaseApiServiceFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public BaseApiServiceFactory(AppModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static BaseApiServiceFactory create(AppModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new BaseApiServiceFactory(module, retrofitProvider);
  }

  public static BaseApiService provide(AppModule module, Retrofit retrofit) {
    return di.runtime.Preconditions.checkProvidesNotNull(module.provideBaseApiService(retrofit));
  }

  @Override
  public BaseApiService get() {
    return provide(module, retrofitProvider.get());
  }
}
