/*
 * Builds an AppUserApi from the AppModule and an ApiClient. get() takes the client from
 * baseApiClientProvider and passes both to provideAppUserApi, which delegates to
 * graph.provideAppUserApi and routes the result through Preconditions.checkNotNull.
 */
package app.di2;

import app.cart.moshi.ApiClient;
import dagger.internal.Factory;
import di.runtime.Preconditions;
import com.jaltavia.api.apis.AppUserApi;

/**
 * Produces com.jaltavia.api.apis.AppUserApi, not the com.jaltavia.cart.apis type that
 * ShopCompositeApiProvider takes.
 */
public final class AppUserApiProvider implements Factory {
  private final AppModule graph;

  private final javax.inject.Provider<ApiClient> baseApiClientProvider;

  public AppUserApiProvider(AppModule graph, javax.inject.Provider<ApiClient> baseApiClientProvider) {
    this.graph = graph;
    this.baseApiClientProvider = baseApiClientProvider;
  }

  @Override
  public AppUserApi get() {
    // Takes a new client from the provider on each call; this factory stores no built instance.
    return provideAppUserApi(graph, baseApiClientProvider.get());
  }

  public static AppUserApiProvider create(AppModule graph, javax.inject.Provider<ApiClient> baseApiClientProvider) {
    return new AppUserApiProvider(graph, baseApiClientProvider);
  }

  public static AppUserApi provideAppUserApi(AppModule graph, ApiClient baseApiClient) {
    return Preconditions.checkNotNull(graph.provideAppUserApi(baseApiClient));
  }
}
