package app.di2;

import app.cart.moshi.ApiClient;
import com.jaltavia.api.apis.MyPageApi;

/**
 * Supplies MyPageApi from AppModule.provideMyPageApi, using the ApiClient from its provider.
 */
public final class MyPageApiFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<ApiClient> openApiClientProvider;

  public MyPageApiFactory(AppModule module, javax.inject.Provider<ApiClient> openApiClientProvider) {
    this.module = module;
    this.openApiClientProvider = openApiClientProvider;
  }

  public static MyPageApiFactory create(AppModule module,
      javax.inject.Provider<ApiClient> openApiClientProvider) {
    return new MyPageApiFactory(module, openApiClientProvider);
  }

  public static MyPageApi provide(AppModule module, ApiClient openApiClient) {
    return di.runtime.Preconditions.checkProvidesNotNull(module.provideMyPageApi(openApiClient));
  }

  @Override
  public MyPageApi get() {
    // ApiClient is fetched again on every call. Nothing is kept here.
    return provide(module, openApiClientProvider.get());
  }
}
