package app.di2;

import client.OpenApiClient;
import com.jaltavia.api.apis.MyPageApi;

/**
 * Supplies MyPageApi from AppModule.provideMyPageApi, using the OpenApiClient from its provider.
 */
public final class MyPageApiFactory implements inject.Factory {
  private final AppModule module;

  private final inject.Provider<OpenApiClient> openApiClientProvider;

  public MyPageApiFactory(AppModule module, inject.Provider<OpenApiClient> openApiClientProvider) {
    this.module = module;
    this.openApiClientProvider = openApiClientProvider;
  }

  public static MyPageApiFactory create(AppModule module,
      inject.Provider<OpenApiClient> openApiClientProvider) {
    return new MyPageApiFactory(module, openApiClientProvider);
  }

  public static MyPageApi provide(AppModule module, OpenApiClient openApiClient) {
    return di.runtime.Preconditions.checkProvidesNotNull(module.provideMyPageApi(openApiClient));
  }

  @Override
  public MyPageApi get() {
    // OpenApiClient is fetched again on every call. Nothing is kept here.
    return provide(module, openApiClientProvider.get());
  }
}
