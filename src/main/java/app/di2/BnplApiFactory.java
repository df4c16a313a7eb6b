package app.di2;

import client.OpenApiClient;
import com.jaltavia.api.apis.BnplApi;

/**
 * Supplies BnplApi from AppModule.provideBnplApi, using the OpenApiClient from its provider.
 */
public final class BnplApiFactory implements rf.c_2 {
  private final AppModule module;

  private final yp.a_2<OpenApiClient> openApiClientProvider;

  public BnplApiFactory(AppModule module, yp.a_2<OpenApiClient> openApiClientProvider) {
    this.module = module;
    this.openApiClientProvider = openApiClientProvider;
  }

  public static BnplApiFactory create(AppModule module, yp.a_2<OpenApiClient> openApiClientProvider) {
    return new BnplApiFactory(module, openApiClientProvider);
  }

  public static BnplApi provide(AppModule module, OpenApiClient openApiClient) {
    return rf.b_2.e(module.provideBnplApi(openApiClient));
  }

  @Override
  public BnplApi get() {
    // The OpenApiClient is requested again on each call.
    return provide(module, openApiClientProvider.get());
  }
}
