package app.di2;

import client.OpenApiClient;
import com.jaltavia.api.apis.BnplApi;

/**
 * Supplies BnplApi from AppModule.provideBnplApi, using the OpenApiClient from its provider.
 */
public final class BnplApiFactory implements inject.Factory {
  private final AppModule module;

  private final inject.Provider<OpenApiClient> openApiClientProvider;

  public BnplApiFactory(AppModule module, inject.Provider<OpenApiClient> openApiClientProvider) {
    this.module = module;
    this.openApiClientProvider = openApiClientProvider;
  }

  public static BnplApiFactory create(AppModule module, inject.Provider<OpenApiClient> openApiClientProvider) {
    return new BnplApiFactory(module, openApiClientProvider);
  }

  public static BnplApi provide(AppModule module, OpenApiClient openApiClient) {
    return di.runtime.Preconditions.checkProvidesNotNull(module.provideBnplApi(openApiClient));
  }

  @Override
  public BnplApi get() {
    // The OpenApiClient is requested again on each call.
    return provide(module, openApiClientProvider.get());
  }
}
