/*
 * Turns an ApiClient into a com.jaltavia.api.apis.HomeApi. get() takes the client from
 * baseApiClientProvider, and provideHomeApi hands it to graph.provideHomeApi and then through
 * Preconditions.checkNotNull.
 */
package app.di2;

import app.cart.moshi.ApiClient;
import dagger.internal.Factory;
import di.runtime.Preconditions;
import com.jaltavia.api.apis.HomeApi;

/**
 * Builds HomeApi from ApiClient, the type BaseApiClientProvider produces;
 * HomeRepositoryProvider takes HomeApi as input.
 */
public final class HomeApiProvider implements Factory {
  private final AppModule graph;

  private final javax.inject.Provider<ApiClient> baseApiClientProvider;

  public HomeApiProvider(AppModule graph, javax.inject.Provider<ApiClient> baseApiClientProvider) {
    this.graph = graph;
    this.baseApiClientProvider = baseApiClientProvider;
  }

  @Override
  public HomeApi get() {
    // The client is requested anew on each call; this class keeps no built HomeApi.
    return provideHomeApi(graph, baseApiClientProvider.get());
  }

  public static HomeApiProvider create(AppModule graph, javax.inject.Provider<ApiClient> baseApiClientProvider) {
    return new HomeApiProvider(graph, baseApiClientProvider);
  }

  public static HomeApi provideHomeApi(AppModule graph, ApiClient baseApiClient) {
    return Preconditions.checkNotNull(graph.provideHomeApi(baseApiClient));
  }
}
