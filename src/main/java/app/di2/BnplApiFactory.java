/*
 * Resolves an ApiClient on demand and turns it into a BnplApi through AppModule.provideBnplApi.
 * The stored module and provider stay fixed for the factory's life; create and the constructor are
 * interchangeable, and the static provide lets callers with an ApiClient already in hand skip the
 * provider.
 */
package app.di2;

import app.cart.moshi.ApiClient;
import com.jaltavia.api.apis.BnplApi;

/**
 * Supplies BnplApi from AppModule.provideBnplApi, using the ApiClient from its provider.
 */
public final class BnplApiFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<ApiClient> openApiClientProvider;

  public BnplApiFactory(AppModule module, javax.inject.Provider<ApiClient> openApiClientProvider) {
    this.module = module;
    this.openApiClientProvider = openApiClientProvider;
  }

  public static BnplApiFactory create(AppModule module, javax.inject.Provider<ApiClient> openApiClientProvider) {
    return new BnplApiFactory(module, openApiClientProvider);
  }

  public static BnplApi provide(AppModule module, ApiClient openApiClient) {
    return di.runtime.Preconditions.checkProvidesNotNull(module.provideBnplApi(openApiClient));
  }

  @Override
  public BnplApi get() {
    // The ApiClient is requested again on each call.
    return provide(module, openApiClientProvider.get());
  }
}
