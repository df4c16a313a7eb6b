/*
 * Wires an ErrorCodeMapperApi from an ApiClient through AppModule.provideErrorCodeMapperApi. get()
 * fetches the ApiClient from the stored provider on each call and passes it to the static provide,
 * which performs the module call; the factory keeps only the module and the provider.
 */
package app.di2;

import app.cart.moshi.ApiClient;
import com.jaltavia.cart.apis.ErrorCodeMapperApi;

public final class ErrorCodeMapperFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<ApiClient> apiClientProvider;

  public ErrorCodeMapperFactory(AppModule module, javax.inject.Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  public static ErrorCodeMapperFactory create(AppModule module, javax.inject.Provider<ApiClient> apiClientProvider) {
    return new ErrorCodeMapperFactory(module, apiClientProvider);
  }

  public static ErrorCodeMapperApi provide(AppModule module, ApiClient apiClient) {
    return di.runtime.Preconditions.checkProvidesNotNull(module.provideErrorCodeMapperApi(apiClient));
  }

  @Override
  public ErrorCodeMapperApi get() {
    return provide(module, apiClientProvider.get());
  }
}
