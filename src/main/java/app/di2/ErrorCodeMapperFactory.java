package app.di2;

import app.cart.moshi.ApiClient;
import com.jaltavia.cart.apis.ErrorCodeMapperApi;

/**
 * Supplies ErrorCodeMapperApi from AppModule.provideErrorCodeMapperApi, using the ApiClient taken
 * from its provider.
 */
public final class ErrorCodeMapperFactory implements rf.c_2 {
  private final AppModule module;

  private final yp.a_2<ApiClient> apiClientProvider;

  public ErrorCodeMapperFactory(AppModule module, yp.a_2<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  public static ErrorCodeMapperFactory create(AppModule module, yp.a_2<ApiClient> apiClientProvider) {
    return new ErrorCodeMapperFactory(module, apiClientProvider);
  }

  public static ErrorCodeMapperApi provide(AppModule module, ApiClient apiClient) {
    return rf.b_2.e(module.provideErrorCodeMapperApi(apiClient));
  }

  @Override
  public ErrorCodeMapperApi get() {
    // The ApiClient is fetched again on each call. This class keeps nothing between calls.
    return provide(module, apiClientProvider.get());
  }
}
