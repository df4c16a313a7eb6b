/*
 * Builds a com.jaltavia.cart.apis.CartApi from an ApiClient. get() takes the client from
 * apiClientProvider, and the static provideCartApi passes it to graph.provideCartApi and then
 * through Preconditions.checkNotNull.
 */
package app.di2;

import app.cart.moshi.ApiClient;
import com.jaltavia.cart.apis.CartApi;
import dagger.internal.Factory;
import di.runtime.Preconditions;

public final class CartApiProvider implements Factory {
  private final AppModule graph;

  private final javax.inject.Provider<ApiClient> apiClientProvider;

  public CartApiProvider(AppModule graph, javax.inject.Provider<ApiClient> apiClientProvider) {
    this.graph = graph;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public CartApi get() {
    // The client is fetched anew on each call.
    return provideCartApi(graph, apiClientProvider.get());
  }

  public static CartApiProvider create(AppModule graph,
      javax.inject.Provider<ApiClient> apiClientProvider) {
    return new CartApiProvider(graph, apiClientProvider);
  }

  public static CartApi provideCartApi(AppModule graph, ApiClient apiClient) {
    return Preconditions.checkNotNull(graph.provideCartApi(apiClient));
  }
}
