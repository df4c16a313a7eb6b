package app.di2;

import client.OpenApiClient;
import com.jaltavia.api.apis.MyPageApi;

/**
 * Supplies MyPageApi from AppModule.provideMyPageApi, using the OpenApiClient from its provider.
 */
public final class MyPageApiFactory implements rf.c_2 {
  private final AppModule module;

  private final yp.a_2<OpenApiClient> openApiClientProvider;

  public MyPageApiFactory(AppModule module, yp.a_2<OpenApiClient> openApiClientProvider) {
    this.module = module;
    this.openApiClientProvider = openApiClientProvider;
  }

  public static MyPageApiFactory create(AppModule module,
      yp.a_2<OpenApiClient> openApiClientProvider) {
    return new MyPageApiFactory(module, openApiClientProvider);
  }

  public static MyPageApi provide(AppModule module, OpenApiClient openApiClient) {
    return rf.b_2.e(module.provideMyPageApi(openApiClient));
  }

  @Override
  public MyPageApi get() {
    // OpenApiClient is fetched again on every call. Nothing is kept here.
    return provide(module, openApiClientProvider.get());
  }
}
